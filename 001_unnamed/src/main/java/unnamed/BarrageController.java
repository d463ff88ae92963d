/*
 * Paged source for barrage rows: refresh and loadMore each start an async "barrageList" request
 * whose callback replaces or appends rows in the shared adapter and advances pageIndex.
 */
package unnamed;

public final class BarrageController implements PagedDataSource {

  ResultListener listener;
  ListItemAdapter<BarrageAdapter> barrages;
  BarrageListener itemListener;
  private BarrageRequest loader;
  /**
   * Starts at 1; refresh resets it, and only a code 100 response advances it.
   */
  int pageIndex;

  public BarrageController(ResultListener listener, BarrageListener itemListener) {
    this.pageIndex = 1;
    this.listener = listener;
    this.itemListener = itemListener;
    barrages = new ListItemAdapter<BarrageAdapter>();
  }

  @Override
  public final void refresh() {
    this.pageIndex = 1;
    loadBarrages(true);
  }

  @Override
  public final void loadMore() {
    loadBarrages(false);
  }

  @Override
  public final int getPage() {
    return pageIndex;
  }

  @Override
  public final ListItemAdapter getData() {
    return barrages;
  }

  private void loadBarrages(boolean refresh) {
    // Requests are skipped when a listener exists but reports itself inactive.
    if (listener == null || listener.isActive()) {
      loader = new BarrageRequest(this, "barrageList", refresh);
      loader.executeAsync(new BarrageResultCallback(this, refresh));
    }
  }
}
