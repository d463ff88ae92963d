package unnamed;

public interface PhotoUploadListener2
{
	/**
	 * true after a finished upload, false after the error toast.
	 */
	public void onUploadFinished(boolean success);
}
