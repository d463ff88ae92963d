package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Long-press menu of a picture chat message: send the picture to the room screen again, add it to
 * the album, or delete it. Confirm, neutral and cancel of the callback stand for these three.
 */
public final class ImageOptDialog extends BaseCenterDialog implements View.OnClickListener {

    private DialogCallback callback;

    /**
     * @param isRoom only a room chat offers sending to the room screen again
     */
    public ImageOptDialog(Context context, boolean isRoom, DialogCallback callback) {
        super(context, R.style.BaseCenterDialog);
        this.callback = callback;
        contentView.findViewById(R.id.send_again_tv).setVisibility(isRoom ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.chatting_item_del_layout;
    }

    @Override
    protected final void initView(View view) {
        view.findViewById(R.id.send_again_tv).setOnClickListener(this);
        view.findViewById(R.id.add_album_tv).setOnClickListener(this);
        view.findViewById(R.id.del_tv).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_again_tv:
                callback.onConfirm(this);
                break;
            case R.id.add_album_tv:
                callback.onNeutral(this);
                break;
            case R.id.del_tv:
                callback.onCancel(this);
                break;
        }
    }
}
