/*
 * Receives YES from bind replies or NO from unbind replies, plus success.
 */
package unnamed;

public interface ResultCallback {
	void onResult(String bindable, boolean success);
}
