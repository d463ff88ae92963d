package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Preset song list dialog opened by KtvHelper.showPresetListDialog; isKtv tells whether it is
 * opened for a KTV.
 */
public final class PresetListDialog extends Dialog {
    private boolean isKtv;
    private PresetListListener listener;

    public PresetListDialog(Context context, boolean isKtv, PresetListListener listener) {
        super(context);
        this.isKtv = isKtv;
        this.listener = listener;
    }
}
