/*
 * Routes a click on a menu row to its PsMenuItem, passing the dialog's anchor view, position,
 * context and callback, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

    private PsMenuDialog dialog;
    private PsMenuItem item;
    MenuItemClickListener(PsMenuDialog menuDialog,PsMenuItem item) {
        this.dialog = menuDialog;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        item.onClick(dialog.anchorView, dialog.position, dialog.menuContext, dialog.clickCallback);
        dialog.dismiss();
    }
}
