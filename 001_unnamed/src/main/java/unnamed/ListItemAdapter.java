/*
 * List adapter over BaseListItem objects. Each item builds and binds its own row, so getView only
 * forwards to the item at that position. setData, addItem, addItems, removeItem and clear change
 * the items and then notify the list view and the optional DataChangeListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ListItemAdapter<T extends BaseListItem> extends
        BaseAdapter {
    public DataChangeListener listener;
    public List<T> items;
    public List<T> cachedItems;
    /**
     * Holds only one entry, so getViewTypeCount returns 1 and every row shares one view type.
     */
    private List<Integer> viewTypes;

   
    public ListItemAdapter() {
        super();
        this.items = new LinkedList<T>();
        initViewTypes();
    }

     /**
      * A null list becomes an empty LinkedList. A non-null list is used as given, so changes made
      * here also change the caller's list.
      */
     public ListItemAdapter(List<T> dataList) {
        if (dataList == null) {
            this.items = new LinkedList<T>();
        } else {
            this.items = dataList;
        }
        initViewTypes();
    }

    private void initViewTypes() {
        viewTypes = new ArrayList<Integer>();
        viewTypes.add(0);
    }

    
    public final void setData(List<T> dataList) {
        if (dataList == null) {
            this.items = new LinkedList<T>();
        } else {
            this.items = dataList;
        }
        if (listener != null) {
            listener.onDataChanged();
        }
        new StringBuilder("setData: size = ").append(this.items.size());
        Logger.logData();
        notifyDataSetChanged();
    }

    public final int getViewTypeCount() {
        return this.viewTypes.size();
    }


    /**
     * Always returns 0, matching the single entry in viewTypes.
     */
    public final int getItemViewType(int position) {
        T dataObject = this.items.get(position);
        return 0;
    }

   
    public final int getCount() {
        return this.items.size();
    }

  
    public final Object getItem(int position) {
       
        return getTypedItem(position);
    }

    public final T getTypedItem(int position) {
        return this.items.get(position);
    }

   
    public final long getItemId(int position) {
    
        // Ids are positions, so they shift when items are added or removed ahead of a row.
        return position;
    }

   
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        return this.items.get(position).getView(convertView, position, parent);
    }

    public final void addItem(T item) {
        this.items.add(item);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }
    
    public final void removeItem(T item) {
        // A null item is ignored, and no notification is sent.
        if(item!=null) {
            this.items.remove(item);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }

  
    /**
     * Appends to the current list; a null argument changes nothing and notifies no one.
     */
    public final void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            if (listener != null) {
                listener.onDataChanged();
            }
            notifyDataSetChanged();
            
            new StringBuilder("addDataList... size = ").append(this.items.size());
            Logger.logData();
        }
    }

   
    public final void clear() {
        this.items.clear();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
