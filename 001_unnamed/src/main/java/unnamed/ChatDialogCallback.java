/*
 * Routes the three buttons of a picture message's menu dialog to the presenter, each acting on the
 * row position given at construction.
 */
package unnamed;

final class ChatDialogCallback implements DialogCallback {
	private ChatPresenter presenter;
	private int position;

	ChatDialogCallback(ChatPresenter presenter, int position) {
		super();
		this.presenter = presenter;
		this.position = position;
	}
	@Override
	public final void onConfirm(BaseCenterDialog dialog) {
		dialog.dismiss();
		presenter.showPic(position);
	}
	@Override
	public final void onCancel(BaseCenterDialog dialog) {
		// Cancel deletes the message before dismissing, while the other two buttons dismiss first.
		presenter.deleteMessage(position);
		dialog.dismiss();
	}
	@Override
	public final void onNeutral(BaseCenterDialog dialog) {
		dialog.dismiss();
		presenter.saveImage(position);
	}
}
