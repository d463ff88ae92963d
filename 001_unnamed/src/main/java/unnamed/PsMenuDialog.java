/*
 * Bottom-anchored, full-width menu dialog whose rows come from KtvHelper.createMenuItems for the
 * given singer info and menu types. The content view is built in the constructor, before onCreate
 * attaches it. Each row gets a MenuItemClickListener that reads anchorView, position, menuContext
 * and clickCallback from this dialog, so those package fields must stay set for the dialog's life.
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

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.List;

public final class PsMenuDialog extends Dialog {

    /**
     * Package-visible so that MenuItemClickListener can pass these four values to the clicked
     * item.
     */
    View anchorView;

    MenuActionListener clickCallback;

    SongCategory menuContext;

    int position;
    private EPsMenuType[] menuTypes;

    private View contentView;

    // Package-visible entry point that forwards to the private constructor.
    PsMenuDialog(Context context, View anchorView, SingerTextInfo singerInfo, SongCategory menuContext, MenuActionListener clickCallback,
            int position, EPsMenuType[] menuTypes, byte unused) {
        this(context, anchorView, singerInfo, menuContext, clickCallback, position, menuTypes);
    }

    private PsMenuDialog(Context context, View anchorView, SingerTextInfo singerInfo, SongCategory menuContext, MenuActionListener clickCallback,
            int position, EPsMenuType ... menuTypes) {
        super(context, R.style.ps_menu_dialog);
        this.menuTypes = menuTypes;
        this.singerInfo = singerInfo;
        this.clickCallback = clickCallback;
        this.menuContext = menuContext;
        this.context = context;
        this.anchorView = anchorView;
        this.position = position;
        // Built last, because buildContentView reads the context, singerInfo and menuTypes fields
        // assigned above; moving this call earlier would hand it nulls.
        this.contentView = buildContentView();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // Passing 1D asks KtvHelper for the full screen width, so the sheet spans the whole
        // screen.
        params.width = KtvHelper.percentOfScreenWidth(1D);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ps_menu_dialog_anim); //加入动画
    }

    private SingerTextInfo singerInfo;
    private Context context;
    private View buildContentView() {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        // Row order follows the list KtvHelper returns, and an empty list gives an empty dialog.
        List<PsMenuItem> items = KtvHelper.createMenuItems(context,this.singerInfo,this.menuTypes);
        for(PsMenuItem item : items){
            final View view = item.getView();
            view.setOnClickListener(new MenuItemClickListener(this,item));
            ll.addView(view);
        }

        return ll;
    }

}
