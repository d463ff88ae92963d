/*
 * Panel holding a grid of face images. getView inflates the layout once and wires the GridView to
 * ImageGridAdapter and FaceGridClickListener, which are both built with this panel so they can
 * reach drawables, selected and listener. addItem appends to selected, up to 21 entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片网格面板
 */
public final class FaceGridPanel extends BaseListAdapter {
    private GridView gridView;
    private BaseAdapter adapter = new ImageGridAdapter(this);
    Map<String, Drawable> drawables = null;
    public List<String> selected = new ArrayList<>();
    public View rootView;
    ItemSelectListener listener;
    private AdapterView.OnItemClickListener itemClickListener = new FaceGridClickListener(this);

    public FaceGridPanel(Context context, Map<String, Drawable> items, ItemSelectListener listener) {
        super(context);
        drawables = items;
        this.listener = listener;
    }

    /**
     * 添加列表项<br/>
     * 存放在 selected 列表中，最多 21 项
     *
     * @param item 列表项
     * @return 是否添加成功
     */
    public final boolean addItem(String item) {
        // At 21 items a new item is refused and false is returned; duplicates are accepted,
        // because the list is not searched.
        if (selected.size() == 21) {
            return false;
        }
        selected.add(item);
        return true;
    }

    @Override
    public final View getView(View convertView, int position) {
        // The panel keeps a single root view and ignores convertView and position, returning the
        // same view on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.chat_face_item, null);
            gridView = (GridView) rootView.findViewById(R.id.chat_face_gridView);
            // A ColorDrawable of color 0 is transparent, so the grid shows no default highlight on
            // touch.
            gridView.setSelector(new ColorDrawable(0));
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(itemClickListener);
        }
        return rootView;
    }
}
