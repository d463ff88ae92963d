/*
 * Routes the picture menu's three buttons to the presenter for the long-pressed row: confirm shows
 * the picture, cancel deletes the message and neutral saves the image. Each uses the position
 * stored in the PicLongClickListener.
 */
package unnamed;

final class DeleteDialogListener implements DialogCallback {

    private PicLongClickListener listener;

    DeleteDialogListener(PicLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm(BaseCenterDialog dialog) {
        dialog.dismiss();
        listener.holder.listener.showPic(listener.position);
    }

    @Override
    public final void onCancel(BaseCenterDialog dialog) {
        listener.holder.listener.deleteMessage(listener.position);
        dialog.dismiss();
    }

    @Override
    public final void onNeutral(BaseCenterDialog dialog) {
        dialog.dismiss();
        listener.holder.listener.saveImage(listener.position);
    }
}
