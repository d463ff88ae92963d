/*
 * Click listener that does nothing; the activity passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.custommv.SelectPhotoActivity;

/**
 * 空监听器
 */
public final class PhotoPickNoOpListener implements IndexedClickListener {

    public PhotoPickNoOpListener(SelectPhotoActivity activity) {

    }

    @Override
    public final void onClick(View view, int which) {

    }

}
