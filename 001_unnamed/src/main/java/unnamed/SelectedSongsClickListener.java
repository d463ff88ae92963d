package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.ui.custommv.CustomMVSelectedActivity;
import com.iflytek.ui.custommv.SelectPhotoActivity;

public final class SelectedSongsClickListener implements View.OnClickListener {
    private CustomMVSelectedActivity activity;

    public SelectedSongsClickListener(CustomMVSelectedActivity activity2) {
        this.activity = activity2;
    }

    /**
     * An empty selection only shows a toast. Otherwise the selected ids go to SelectPhotoActivity
     * as "songids".
     */
    public final void onClick(View view) {
        CustomMVSelectedActivity activity2 = this.activity;
        if (CustomMVSelectedActivity.getSelected(activity2).size() == 0) {
            FaceUtils.showToast("亲，你还没有选择歌曲哦！");
            return;
        }
        Intent intent = new Intent(activity2, SelectPhotoActivity.class);
        intent.putStringArrayListExtra("songids", CustomMVSelectedActivity.getSelectedIds(activity2));
        activity2.startActivity(intent);
    }
}
