/*
 * Mutable holder for the dialog settings; the caller fills the public fields, then build passes
 * them once to the new dialog.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SingleColWheelDialogBuilder {

    public SingleColWheelDialogBuilder(Context context2) {
        context = context2;
    }

    public final SingleColWheelDialog build() {
        return new SingleColWheelDialog(context, this);
    }

    public List<String> items;
    public String title;
    public int selectedIndex;
    public IndexSelectedListener listener;
    private Context context;
}
