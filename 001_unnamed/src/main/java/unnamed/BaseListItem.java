/*
 * Base for list rows that build their own views. ListItemAdapter calls getView, which creates a
 * view and holder on first use, or takes the holder from a recycled view's tag, and then lets
 * bindView fill the row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.xmmusic.activitys.KtvApplication;

public abstract class BaseListItem<T> {
    
    /**
     * Delegates to the no-argument constructor, which sets the application instance as the
     * context.
     */
    public BaseListItem(ListItemAdapter<? extends BaseListItem<T>> baseListAdapter) {
        this();
        adapter = baseListAdapter;
    }
    
    public BaseListItem(ListItemAdapter<? extends BaseListItem<T>> baseListAdapter, Context context2) {
        this(context2);
        adapter = baseListAdapter;
    }
    
    public BaseListItem(Context context2) {
        context = context2;
    }

    public final View getView(View convertView, int position,
            ViewGroup viewGroup) {
        View view = null;
        if (convertView == null) {
            view = createView(context, viewGroup);
            holder = createHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // This is an unchecked cast, so the recycled view must come from an item whose holder
            // type is T.
            holder = (T) convertView.getTag();
        }
        bindView(view, holder, position, viewGroup);
        return view;
    }

    public abstract View createView(Context context, ViewGroup viewGroup);

    public abstract T createHolder(View convertView);

    public abstract void bindView(View convertView, T h, int position,
            ViewGroup viewGroup);

    public Context context;

    public ListItemAdapter<? extends BaseListItem<T>> adapter;

    private T holder;
    
    public BaseListItem(){
        super();
        context=KtvApplication.getInstance();
    }
}
