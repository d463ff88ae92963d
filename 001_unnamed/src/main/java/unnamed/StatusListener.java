package unnamed;

/**
 * Gets a start notice, then a final result code with its message.
 */
public interface StatusListener {
	void onStart();
	void onResult(int code, String message);
}
