/*
 * Shows all 28 labels (the first label, A to Z and #) in an untitled six-column grid that closes
 * on an outside tap. A tap dismisses the dialog and then hands the chosen letter to the listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Letter picker for singer lists. The picked letter goes to callback or listener, whichever is
 * set; "全部" passes null, which means no letter filter.
 */
public final class SortDialog extends Dialog implements AdapterView.OnItemClickListener {
	private static final String[] LETTERS = { "全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	public ItemSelectListener callback;

	public ItemSelectListener listener;

	public SortDialog(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GridView grid = new GridView(activity);
		grid.setNumColumns(6);
		grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, LETTERS));
		grid.setOnItemClickListener(this);
		setContentView(grid);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 maps to null, and any other position indexes LETTERS directly; for example,
		// position 3 gives "C".
		String letter = position == 0 ? null : LETTERS[position];
		dismiss();
		// When both fields are set, both are called with the same letter, callback first.
		if (callback != null) {
			callback.onClick(letter);
		}
		if (listener != null) {
			listener.onClick(letter);
		}
	}
}
