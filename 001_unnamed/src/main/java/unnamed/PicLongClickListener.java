/*
 * On a long press of a right-side picture, shows the picture menu and consumes the event. The
 * dialog callback later reads holder and position back from this object to act on that row.
 */
package unnamed;

import android.view.View;

final class PicLongClickListener implements View.OnLongClickListener {

    final RightPicViewHolder holder;
    final int position;

    PicLongClickListener(RightPicViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        KtvHelper.showPicMenu(holder.context, holder.listener.isRoom, new DeleteDialogListener(this));
        return true;
    }

}
