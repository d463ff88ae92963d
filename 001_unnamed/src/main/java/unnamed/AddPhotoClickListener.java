/*
 * On click, adds a grid entry that points at the activity's crop buffer file, then refreshes the
 * photo selector with the current selection.
 */
package unnamed;

import android.view.View;

import com.iflytek.browser.photobrowser.LocalPhotoObj;
import com.iflytek.ui.custommv.SelectPhotoActivity;
import com.iflytek.ui.custommv.item.CustomMvPhotoObj;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.utils.Const;

/**@category 相册添加新照片*/
public final class AddPhotoClickListener implements IndexedClickListener {

    private SelectPhotoActivity activity;

    public AddPhotoClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }
   
    @Override
    public final void onClick(View view, int which) {
        LocalPhotoObj photoObj = new LocalPhotoObj();
        // The path is the transient directory, a fixed file name and the activity's suffix, the
        // same path DeleteCropFileClickListener removes.
        photoObj.setImagePath(Const.transientDir + "mvCropBuf.jpg" + SelectPhotoActivity.getCropFileSuffix(activity));
        PhotoGridModel adapter = SelectPhotoActivity.getPhotoGridModel(activity);
        ImgPhotoBean model = new ImgPhotoBean();
        model.mCustomMvPhotoObj = new CustomMvPhotoObj();
        model.mCustomMvPhotoObj.setLocalPhotoObj(photoObj);
        // Inserting before the last item keeps the grid's final entry at the end; an empty list
        // gives index -1 and the add throws.
        adapter.items.add(adapter.items.size() - 1, model);
        adapter.listAdapter.notifyDataSetChanged();

        SelectPhotoActivity.getPhotoSelector(activity).refresh(activity, SelectPhotoActivity.getSelectedPhotos(activity));
    }
}
