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
     * Shared by all instances. Read from a dimension on the first construction only, while it is
     * still 0.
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
        activity = (FaceActivity) context;
        if (maxWidth == 0) {
            maxWidth = (int) context.getResources().getDimension(2131296276);
        }
    }

    @Override
    public final View getView(View convertView, int position) {
        // The root view is built and bound once per adapter, and convertView is ignored. Later
        // calls only refresh the image. After that, updateState changes the name-independent
        // button state.
        if (rootView == null) {
            rootView = inflater.inflate(2130903168, null);
            imageView = (ImageView) rootView.findViewById(2131231223);
            nameView = (TextView) rootView.findViewById(2130903168 == 0 ? 0 : 2131230746);
            actionButton = (Button) rootView.findViewById(2131231224);
            nameView.setText(item.name);
            // Modes 0, 1 and 2 each pick a background and label. Any other mode keeps the layout's
            // defaults.
            if (item.mode == 0) {
                actionButton.setBackgroundResource(2130837918);
                actionButton.setText(2131100093);
            } else if (item.mode == 1) {
                actionButton.setBackgroundResource(2130838396);
                actionButton.setText(2131099757);
            } else if (item.mode == 2) {
                actionButton.setBackgroundResource(2130837918);
                actionButton.setText(2131100299);
            }
            //设置按钮点击事件
            actionButton.setOnClickListener(this);
        }
        // Without a url, the placeholder is set directly and nothing is loaded.
        if (KtvHelper.hasLength(item.url)) {
            ImageLoaderHelper.getInstance().displayImage(item.url, imageView, 2130837849);
        } else {
            imageView.setImageResource(2130837849);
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
        // actionButton exists only after getView has run. Types 3 and 5 behave the same, and other
        // types change nothing. For example, updateState(45, 1) shows "45%" and sets mode 2.
        if (type == 4) {
            actionButton.setBackgroundResource(2130838396);
            actionButton.setText(2131099757);
            item.mode = 1;
        } else if (type == 1) {
            item.mode = 2;
            actionButton.setBackgroundResource(2130837918);
            actionButton.setText(progress + "%");
        } else if (type == 3) {
            actionButton.setBackgroundResource(2130837918);
            actionButton.setText(2131100093);
            item.mode = 0;
        } else if (type == 5) {
            actionButton.setBackgroundResource(2130837918);
            actionButton.setText(2131100093);
            item.mode = 0;
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == actionButton) {
            FaceActivity faceActivity = activity;
            // The mode is switched to 2 before the download task starts. A second click then shows
            // a dialog instead of starting another download.
            if (item.mode == 0) {
                //点击后状态改为下载中
                updateState(0, 1);
                //启动异步下载人脸任务
                new TaskRunner<>().executeWithCallback(new FaceDetailLoadTask(faceActivity, this));
            } else if (item.mode == 1) {
                // Mode 1 asks for confirmation through a dialog handled by FaceItemClickListener.
                KtvHelper.showDialogFull(faceActivity, faceActivity.getString(2131100094), faceActivity.getString(2131099751), faceActivity.getString(2131099757), faceActivity.getString(2131099784), new FaceItemClickListener(faceActivity, this), null);
            } else if (item.mode == 2) {
                // Mode 2, while downloading, shows a yes/no dialog handled by
                // FaceMarkClickListener.
                KtvHelper.showDialogFull(faceActivity, faceActivity.getString(2131100095), faceActivity.getString(2131099751), "是", "否", new FaceMarkClickListener(faceActivity, this), null);
            }
        }
    }
}
