package unnamed;

import android.widget.BaseAdapter;

import com.torbevo.kalaok.adapter.DragMessage;

import java.util.List;

/**
 * The photos of the MV photo grid and the adapter that shows them; the grid's last cell is the
 * "add" cell.
 */
public final class PhotoGridModel {
    public List<DragMessage> items;
    public BaseAdapter listAdapter;
}
