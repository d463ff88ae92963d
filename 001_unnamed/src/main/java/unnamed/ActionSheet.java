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
 * Sheet of actions anchored at the bottom of the screen, one row per string id with the icon of
 * the same index on its left. A tap closes the sheet and reports the row's index to the listener.
 */
public final class ActionSheet extends Dialog {
    private int[] textIds;
    private int[] iconIds;
    private IndexedClickListener listener;

    public ActionSheet(Context context, int[] textIds, int[] iconIds, IndexedClickListener listener) {
        super(context, R.style.ps_menu_dialog);
        this.textIds = textIds;
        this.iconIds = iconIds;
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
        params.width = KtvHelper.percentOfScreenWidth(1D);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ps_menu_dialog_anim);
    }

    private View buildContentView() {
        Context context = getContext();
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        int padding = KtvHelper.dpToPx(context, 14.0f);
        for (int i = 0; i < textIds.length; i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            item.setCompoundDrawablePadding(padding);
            item.setText(textIds[i]);
            // An icon list shorter than the texts leaves the remaining rows without icon.
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(new ActionClick(i));
            ll.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return ll;
    }

    private final class ActionClick implements View.OnClickListener {
        private final int position;

        ActionClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onClick(v, position);
            }
        }
    }
}
