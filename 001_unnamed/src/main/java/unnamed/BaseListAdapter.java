/*
 * Base for list items that need a Context and a LayoutInflater; the constructor stores both so
 * that subclasses can inflate row layouts in getView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 列表适配器抽象类<br/>
 * 用于封装LayoutInflater
 */
public abstract class BaseListAdapter implements ListItem {
    public Context context;
    public LayoutInflater inflater;

    public BaseListAdapter(Context context2) {
        context = context2;
        inflater = LayoutInflater.from(context2);
    }
}
