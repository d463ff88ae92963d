package unnamed;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

final class DialogWheelChangeListener implements OnWheelChangedListener {

    DialogWheelChangeListener(SingleColWheelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(WheelView paramWheelView, int paramInt1,
            int paramInt2) {
        // Keeps the latest index so the confirm button reports where the wheel last settled.
        dialog.selectedIndex = paramInt2;
    }

    private SingleColWheelDialog dialog;
}
