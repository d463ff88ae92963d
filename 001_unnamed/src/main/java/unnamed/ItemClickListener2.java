package unnamed;

import android.view.View;

/**
 * 点击事件
 */
public interface ItemClickListener2 {
	/**
	 * Called with the clicked view and its adapter position.
	 */
	void onClick(View view, int position);
}
