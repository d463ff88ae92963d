/*
 * Centred dialog whose copy and delete rows call a MenuCallback, passing the dialog itself to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Long-press menu of a text chat message: copy or delete.
 */
public final class ItemOptDialog extends BaseCenterDialog implements View.OnClickListener {

    private MenuCallback callback;

    public ItemOptDialog(Context context, MenuCallback callback) {
        super(context, R.style.BaseCenterDialog);
        this.callback = callback;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.chat_item_opt_layout;
    }

    @Override
    protected final void initView(View view) {
        view.findViewById(R.id.copy_tv).setOnClickListener(this);
        view.findViewById(R.id.del_tv).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Other view ids do nothing. The dialog does not dismiss itself here, so closing it is
        // left to the callback.
        switch (view.getId()) {
            case R.id.copy_tv:
                callback.onCopy(this);
                break;
            case R.id.del_tv:
                callback.onDelete(this);
                break;
        }
    }
}
