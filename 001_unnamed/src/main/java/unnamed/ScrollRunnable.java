/*
 * Redraws the chat list, then selects the position just past its last row so the end is shown.
 */
package unnamed;

final class ScrollRunnable implements Runnable {
	private ChatPresenter presenter;

	ScrollRunnable(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}
	@Override
	public final void run() {
		this.presenter.adapter.notifyDataSetChanged();
		this.presenter.listView.setSelection(this.presenter.items.size());
	}
}
