/*
 * Click callback that carries the clicked item's position along with the view.
 */
package unnamed;

import android.view.View;

/**
 * 点击事件
 */
public interface IndexedClickListener {
	void onClick(View view, int position);
}
