package unnamed;

/**
 * Gets the final result: success, or an error code with its message.
 */
public interface StatusListener {
	void onSuccess();
	void onError(int code, String message);
}
