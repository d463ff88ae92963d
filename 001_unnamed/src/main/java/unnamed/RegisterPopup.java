package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of email address suggestions under an input: what was typed before '@' joined with
 * the common mail domains that match what was typed after it.
 */
public final class RegisterPopup {
    /** The common mail domains offered. */
    private static final String[] DOMAINS = { "qq.com", "163.com", "126.com", "sina.com",
            "sohu.com", "yeah.net", "139.com", "gmail.com", "hotmail.com", "yahoo.com" };

    /** Hears a tap on a suggestion; the position is the suggestion's index for getItem. */
    public AdapterView.OnItemClickListener listener;

    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private List<String> items = new ArrayList<String>();
    private View anchor;

    public RegisterPopup(Context context) {
        this.context = context;
    }

    /**
     * The input the drop-down shows under; it also sets the drop-down's width.
     */
    public final void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Rebuilds the suggestions for the typed text and shows them; with no match the drop-down
     * closes.
     */
    public final void filter(String text) {
        items.clear();
        int at = text.indexOf('@');
        String name = at < 0 ? text : text.substring(0, at);
        String domainPart = at < 0 ? "" : text.substring(at + 1);
        if (name.length() > 0) {
            for (String domain : DOMAINS) {
                if (domain.startsWith(domainPart)) {
                    items.add(name + "@" + domain);
                }
            }
        }
        if (items.isEmpty()) {
            dismiss();
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        show();
    }

    public final String getItem(int position) {
        return items.get(position);
    }

    /**
     * Shows the drop-down under the anchor; nothing happens without an anchor.
     */
    public final void show() {
        if (anchor == null) {
            return;
        }
        if (popupWindow == null) {
            listView = new ListView(context);
            listView.setBackgroundColor(Color.WHITE);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onItemClick(parent, view, position, id);
                    }
                }
            });
            popupWindow = new PopupWindow(listView, anchor.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(anchor.getWidth());
            popupWindow.showAsDropDown(anchor);
        }
    }

    public final void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
