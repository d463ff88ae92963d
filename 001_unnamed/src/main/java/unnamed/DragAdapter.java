/*
 * Base list adapter over a list of DragMessage items. getItem and getMessage index the list
 * directly, item ids equal positions, and subclasses implement swapItems for drag reordering.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import com.torbevo.kalaok.adapter.DragMessage;

import java.util.List;

public abstract class DragAdapter extends BaseAdapter {
	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public List<DragMessage> items;

	public DragAdapter(Context context, List<DragMessage> objects) {
		super();
		this.items = objects;
	}

	@Override
	public int getCount() {
		// A null list reports zero items, so the list view requests no positions.
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	public final DragMessage getMessage(int pos) {
		return items.get(pos);
		
	}
   
	@Override
	public long getItemId(int position) {
		return position;
		
	}
	public abstract void swapItems(int position, int position2);
}
