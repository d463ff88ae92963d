/*
 * Shows one face item with an icon, a name and an action button whose look follows item.mode: 0
 * offers download, 1 offers delete, 2 means downloading. The row view is built once and kept in
 * rootView, so getView ignores convertView and returns the same view for this item. Clicking the
 * button either switches to downloading and starts FaceDetailLoadTask, or asks for confirmation to
 * delete or cancel. updateState moves mode and the button text between states as download events
 * arrive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.FaceActivity;
import com.torbevo.kalaok.entitys.FaceListInfo;

/**
 * 人脸列表适配器
 */
public final class FaceAdapter extends BaseListAdapter implements View.OnClickListener {
    /**
     * Static, so the dimension is read from resources only once, by the first FaceAdapter
     * constructed.
     */
    private static int maxWidth = 0;
    private FaceActivity activity;
    private ImageView imageView;
    public FaceListInfo item;
    private TextView nameView;
    private Button actionButton;
    private View rootView;

    public FaceAdapter(Context context) {
        super(context);
        // The context must be a FaceActivity or the cast throws; onClick uses it to show dialogs
        // and to start the download task.
        activity = (FaceActivity) context;
        if (maxWidth == 0) {
            maxWidth = (int) context.getResources().getDimension(R.dimen.dip_50);
        }
    }

    @Override
    public final View getView(View convertView, int position) {
        // Views are created and the button styled only on the first call; later state changes have
        // to go through updateState, because getView will not restyle the button again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.face_item, null);
            imageView = (ImageView) rootView.findViewById(R.id.iconView);
            nameView = (TextView) rootView.findViewById(R.layout.face_item == 0 ? 0 : R.id.content);
            actionButton = (Button) rootView.findViewById(R.id.downloadButton);
            nameView.setText(item.name);
            // A mode other than 0, 1 or 2 leaves the button with the background and text from the
            // layout.
            if (item.mode == 0) {
                actionButton.setBackgroundResource(R.drawable.green_empty_button);
                actionButton.setText(R.string.face_download_button);
            } else if (item.mode == 1) {
                actionButton.setBackgroundResource(R.drawable.pink_empty_button);
                actionButton.setText(R.string.face_delete_button);
            } else if (item.mode == 2) {
                actionButton.setBackgroundResource(R.drawable.green_empty_button);
                actionButton.setText(R.string.face_downloading_button);
            }
            //设置按钮点击事件
            actionButton.setOnClickListener(this);
        }
        // The icon is refreshed on every call and falls back to the same default drawable when the
        // item has no URL.
        if (KtvHelper.hasLength(item.url)) {
            ImageLoaderHelper.getInstance().displayImage(item.url, imageView, R.drawable.face_btn_bg_2_1);
        } else {
            imageView.setImageResource(R.drawable.face_btn_bg_2_1);
        }
        return rootView;
    }

    /**
     * 更新列表项显示
     *
     * @param progress 下载进度
     * @param type     4: 状态置为1<br/>
     *                 1: 状态置为2，按钮显示进度<br/>
     *                 3、5: 状态置为0
     */
    public final void updateState(int progress, int type) {
        // Any type other than 1, 3, 4 or 5 changes nothing. This method touches actionButton, so
        // it may only be called after getView has built the row.
        if (type == 4) {
            actionButton.setBackgroundResource(R.drawable.pink_empty_button);
            actionButton.setText(R.string.face_delete_button);
            item.mode = 1;
        } else if (type == 1) {
            item.mode = 2;
            actionButton.setBackgroundResource(R.drawable.green_empty_button);
            // The raw number is shown with a percent sign, so a progress of 45 reads 45%.
            actionButton.setText(progress + "%");
        } else if (type == 3) {
            actionButton.setBackgroundResource(R.drawable.green_empty_button);
            actionButton.setText(R.string.face_download_button);
            item.mode = 0;
        } else if (type == 5) {
            actionButton.setBackgroundResource(R.drawable.green_empty_button);
            actionButton.setText(R.string.face_download_button);
            item.mode = 0;
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == actionButton) {
            FaceActivity faceActivity = activity;
            // The button is switched to downloading before the task starts, so a second click
            // while the download runs goes to the cancel-confirmation branch and does not start
            // another download.
            if (item.mode == 0) {
                //点击后状态改为下载中
                updateState(0, 1);
                //启动异步下载人脸任务
                new TaskRunner<>().executeWithCallback(new FaceDetailLoadTask(faceActivity, this));
            } else if (item.mode == 1) {
                // Deleting needs the user's confirmation; FaceItemClickListener receives the
                // activity and this adapter to act on the item.
                KtvHelper.showDialogFull(faceActivity, faceActivity.getString(R.string.face_delete_confirm), faceActivity.getString(R.string.dialog_title_notice), faceActivity.getString(R.string.face_delete_button), faceActivity.getString(R.string.dialog_cancel_button), new FaceItemClickListener(faceActivity, this), null);
            } else if (item.mode == 2) {
                // Cancelling a download also needs confirmation, which FaceMarkClickListener
                // receives along with the activity and this adapter.
                KtvHelper.showDialogFull(faceActivity, faceActivity.getString(R.string.face_cancel_download_confirm), faceActivity.getString(R.string.dialog_title_notice), "是", "否", new FaceMarkClickListener(faceActivity, this), null);
            }
        }
    }
}
