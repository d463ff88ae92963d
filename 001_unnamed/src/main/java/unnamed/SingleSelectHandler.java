package unnamed;

import android.widget.AdapterView;

import java.util.LinkedList;
import java.util.List;

public final class SingleSelectHandler extends BaseSelectionAdapter<PhotoItemAdapter>
{
	public SingleSelectHandler(OnPhotoClickListener<BaseItem> paramOnPhotoClickListener, AdapterView<?> paramAdapterView)
	{
		super(paramOnPhotoClickListener, paramAdapterView);
	}

	@Override
	public final void onItemSelected(AdapterView<?> paramAdapterView, int paramInt)
	{
		// The selection is replaced, not extended, so at most one photo is selected. It is set
		// before the superclass call, so that call sees the new list.
		List<BaseItem> localLinkedList = new LinkedList<>();
		localLinkedList.add(((PhotoItemAdapter) getItems().getItem(paramInt)).data);
		this.selectedItems = localLinkedList;
		super.onItemSelected(paramAdapterView, paramInt);
	}
}
