/*
 * Forwards a grid tap to the panel's listener with the name at that position in the panel's
 * selected list, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class FaceGridClickListener implements AdapterView.OnItemClickListener {
	private FaceGridPanel owner;

	FaceGridClickListener(FaceGridPanel owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.listener != null) {
			owner.listener.onClick(owner.selected.get(position));
		}
	}
}
