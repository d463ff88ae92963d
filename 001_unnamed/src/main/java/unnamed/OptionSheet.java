/*
 * Builds its content in code when the dialog is created: one centered TextView per string id in a
 * vertical LinearLayout, each row with its own OptionClick holding its index. onCreate then pins
 * the window to the bottom, widens it to the full screen width and applies the menu animation
 * style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sheet of text options anchored at the bottom of the screen, one row per string id. A tap closes
 * the sheet and reports the row's index to the listener.
 */
public final class OptionSheet extends Dialog {
    private int[] textIds;
    private IndexedClickListener listener;

    public OptionSheet(Context context, int[] textIds, IndexedClickListener listener) {
        super(context, R.style.ps_menu_dialog);
        this.textIds = textIds;
        this.listener = listener;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(buildContentView());
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // The attributes are read, changed and written back; percentOfScreenWidth(1D) gives the
        // whole screen width.
        params.width = KtvHelper.percentOfScreenWidth(1D);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ps_menu_dialog_anim);
    }

    private View buildContentView() {
        Context context = getContext();
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // 14 dp converted to pixels, used as padding on all four sides of every row.
        int padding = KtvHelper.dpToPx(context, 14.0f);
        // An empty textIds array gives an empty sheet; a null array throws here.
        for (int i = 0; i < textIds.length; i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setText(textIds[i]);
            // Each row gets its own listener holding i, so the reported index is the row's
            // position in textIds.
            item.setOnClickListener(new OptionClick(i));
            ll.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return ll;
    }

    private final class OptionClick implements View.OnClickListener {
        private final int position;

        OptionClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The sheet closes before the listener runs, and it still closes when no listener is
            // set.
            dismiss();
            if (listener != null) {
                listener.onClick(v, position);
            }
        }
    }
}
