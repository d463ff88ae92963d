/*
 * Opens a menu for a long-pressed chat row: picture rows get the picture menu, time rows get none,
 * and every other row gets the copy and delete menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private ChatPresenter presenter;

	ItemLongClickListener(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int iPos, long lPos) {
		 // The index comes from the row's item id; an out-of-range index opens nothing, but the
		 // press is still consumed by returning true.
		 final int position = (int) parent.getItemIdAtPosition(iPos);
		 if (position < presenter.items.size()) {
			 ChattingAdapter item = (ChattingAdapter) presenter.items.get(position);
			 switch (item.itemType) {
			 	case PIC_SHOW_LEFT:
			 	case PIC_SHOW_RIGHT:
					// The picture menu gets the raw adapter index, while the message menu gets the
					// id-derived position.
					KtvHelper.showPicMenu(presenter.activity, presenter.isRoom, new ChatDialogCallback(presenter, iPos));
					break;
				case TIME:
					break;
			 	default:
			 		KtvHelper.showMessageMenu(presenter.activity, new MessageMenuCallback(presenter, item.data.message, position));
			 		break;
			 }
        }
		 return true;
	}
}
