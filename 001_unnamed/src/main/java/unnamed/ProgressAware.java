package unnamed;

/**
 * Hears whether background work is pending, to show or hide a progress icon.
 */
public interface ProgressAware
{
	void onProgressChanged(boolean progressOn);
}
