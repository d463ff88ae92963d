package unnamed;

/**
 * Asked to refresh once new data is in.
 */
public interface PackageCheckRefreshListener {
	void onRefresh();
}
