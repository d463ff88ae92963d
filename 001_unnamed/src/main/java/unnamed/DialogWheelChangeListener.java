/*
 * Keeps the dialog's selectedIndex in step with the wheel: each change writes the new index, which
 * the confirm button later reports.
 */
package unnamed;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

final class DialogWheelChangeListener implements OnWheelChangedListener {

    DialogWheelChangeListener(SingleColWheelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldIndex,
            int newIndex) {
        dialog.selectedIndex = newIndex;
    }

    private SingleColWheelDialog dialog;
}
