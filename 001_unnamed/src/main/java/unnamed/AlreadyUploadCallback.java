package unnamed;

import com.iflytek.ui.custommv.AlreadyUploadActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.List;

/**
 * Wraps a fetch of already-uploaded photos with the activity's loading dialog.
 */
public final class AlreadyUploadCallback implements OnlinePhotoLoaderContract
{
   private AlreadyUploadActivity activity;

   public AlreadyUploadCallback(AlreadyUploadActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onLoadStart()
   {
      // The dialog is created on the first start and reused after that.
      if (AlreadyUploadActivity.getProgressDialog(activity) == null) {
            AlreadyUploadActivity.setProgressDialog(activity, new LoadingDialog(activity));
         }
         AlreadyUploadActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.progress_please_wait));
         AlreadyUploadActivity.getProgressDialog(activity).show();
   }

   @Override
   public final void onLoadFinish(List<OnlinePhotoItem> result, UserInfo userInfo)
   {
      AlreadyUploadActivity.getAdapter(activity).setData(result);
      // Relies on onStart having run, because that is the only place the dialog is created.
      AlreadyUploadActivity.getProgressDialog(activity).dismiss();
   }

   @Override
   public final void onLoadFailed()
   {
      AlreadyUploadActivity.getProgressDialog(activity).dismiss();
   }
}
