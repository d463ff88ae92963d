/*
 * Selection handler in which each tap replaces the selection with the tapped photo alone.
 */
package unnamed;

import android.widget.AdapterView;

import java.util.LinkedList;
import java.util.List;

public final class SingleSelectHandler extends BaseSelectionAdapter<PhotoItemAdapter>
{
	public SingleSelectHandler(OnPhotoClickListener<BaseItem> photoClickListener, AdapterView<?> adapterView)
	{
		super(photoClickListener, adapterView);
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, int position)
	{
		List<BaseItem> selectedList = new LinkedList<>();
		selectedList.add(((PhotoItemAdapter) getItems().getItem(position)).data);
		// Set before calling super, so the base handling runs with the new one-item selection
		// already in place. For example, tapping position 3 leaves only that cell's photo
		// selected.
		this.selectedItems = selectedList;
		super.onItemSelected(adapterView, position);
	}
}
