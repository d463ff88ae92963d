/*
 * Callback run when an upload ends: true on success, false on error.
 */
package unnamed;

public interface PhotoUploadFinishListener
{
	public void onUploadFinished(boolean success);
}
