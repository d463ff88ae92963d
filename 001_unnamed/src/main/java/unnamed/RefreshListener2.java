package unnamed;

/**
 * Asked to refresh once new data is in.
 */
public interface RefreshListener2 {
	void onRefresh();
}
