/*
 * The screen gets its parameters only through start, whose four extras initViews reads back, each
 * defaulting to 0 when absent. The grid and the photo browser share the SelectedPhotos singleton's
 * list, so picks made in the browser appear once onResume refreshes the adapter. The make button
 * checks the count against the minimum, then hands a copy of the list to KtvHelper.uploadPhotos,
 * which reports progress and a final result to the loading dialog. On success two event-bus
 * messages go out before finish, and onDestroy empties the shared selection so the next visit
 * starts with none.
 */
package com.iflytek.ui.custommv.selectphoto;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.common.entity.SupportMutilSelectObj;
import com.iflytek.custommv.entity.SwitchToMvFragmentEventBusMsg;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

import unnamed.CloseEvent;
import unnamed.CreateMvListener;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.PhotoAdapter;
import unnamed.SelectedPhotos;

/**
 * 为 MV 选照片：模板（tid）、歌曲（bsid）和模板要求的照片张数范围。
 * 照片在相册中多选（选中的照片存于 SelectedPhotos），制作时逐张上传后创建 MV。
 */
public class MVSelectPhotoActivity extends AbsTitleActivity implements View.OnClickListener {

	private int tid;
	private int bsid;
	private int maxImageCount;
	private int minImageCount;
	private View selectButton;
	private View makeButton;
	private PhotoAdapter photoAdapter;
	private LoadingDialog loadingDialog;

	/**
	 * Starting the activity with any other Intent leaves all four values at 0, so the range text
	 * reads 0-0 and any selection of at least one photo passes the minimum check.
	 */
	public static void start(Context context, int tid, int bsid, int maxImageCount, int minImageCount) {
		Intent intent = new Intent(context, MVSelectPhotoActivity.class);
		intent.putExtra("tid", tid);
		intent.putExtra("bsid", bsid);
		intent.putExtra("maxImageCount", maxImageCount);
		intent.putExtra("minImageCount", minImageCount);
		context.startActivity(intent);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.mv_select_photo_layout;
	}

	@Override
	public void initViews(View container) {
		Intent intent = getIntent();
		tid = intent.getIntExtra("tid", 0);
		bsid = intent.getIntExtra("bsid", 0);
		maxImageCount = intent.getIntExtra("maxImageCount", 0);
		minImageCount = intent.getIntExtra("minImageCount", 0);

		((TextView) container.findViewById(R.id.limiteNum)).setText("支持" + minImageCount + "-" + maxImageCount + "张图片");
		// The singleton's list is handed to the adapter, and the refresh in onResume relies on
		// that list being where the photo browser's picks land.
		photoAdapter = new PhotoAdapter(this, SelectedPhotos.getInstance().selectedPhotos);
		((GridView) container.findViewById(R.id.photoPreview)).setAdapter(photoAdapter);
		selectButton = container.findViewById(R.id.select_photo);
		makeButton = container.findViewById(R.id.makeMv);
		selectButton.setOnClickListener(this);
		makeButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The photo browser keeps its picks in SelectedPhotos and closes itself when they are done.
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == selectButton) {
			SupportMutilSelectObj select = new SupportMutilSelectObj();
			select.setMin(minImageCount);
			select.setMax(maxImageCount);
			// The min and max go to the browser in a SupportMutilSelectObj; this screen reads no
			// activity result and relies on onResume to show the picks.
			BrowserPhotoActivity.start(this, PhotoUploadType.PHOTO, null, null, true, select);
		} else if (v == makeButton) {
			int selected = SelectedPhotos.getInstance().selectedPhotos.size();
			// The zero test matters when minImageCount is 0: with nothing picked the toast asks
			// for Math.max(0, 1) - 0 = 1 more photo. With a minimum of 3 and 1 photo picked it
			// asks for 3 - 1 = 2.
			if (selected == 0 || selected < minImageCount) {
				FaceUtils.showToast("导演，还缺 " + (Math.max(minImageCount, 1) - selected) + " 张图片哦。");
				return;
			}
			makeMv();
		}
	}

	/**
	 * Uploads the picked photos one by one, then asks the server to make the MV of them.
	 */
	private void makeMv() {
		// The total is captured once before the upload starts, so every progress text keeps the
		// same denominator.
		final int count = SelectedPhotos.getInstance().selectedPhotos.size();
		// One dialog is made lazily and reused across repeated make attempts on this screen.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.showLoading("正在上传照片 0/" + count);
		// The new ArrayList copies the selection into the IPhotoInfoListener type the upload
		// takes, so the list being uploaded is separate from the shared one.
		KtvHelper.uploadPhotos(tid, bsid, new ArrayList<IPhotoInfoListener>(SelectedPhotos.getInstance().selectedPhotos),
				new CreateMvListener() {
					@Override
					public void onProgress(final int i) {
						// The dialog text is set through runOnUiThread, so the progress callback
						// can come from any thread; i is the number shown before the slash.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadingDialog.setMessage("正在上传照片 " + i + "/" + count);
							}
						});
					}

					@Override
					public void onResult(BaseResultJson resp) {
						loadingDialog.dismiss();
						// There are three outcomes: no response at all means the upload failed, a
						// code other than 100 shows the server's message, and code 100 means the
						// MV was created.
						if (resp == null) {
							FaceUtils.showToast("照片上传失败");
						} else if (resp.code != 100) {
							FaceUtils.showToast(resp.message);
						} else {
							FaceUtils.showToast("创建MV成功");
							// The making screens close and the MV page turns to "my MV".
							KtvApplication.getInstance().eventBus.post(new SwitchToMvFragmentEventBusMsg());
							// CloseEvent is posted after the switch message, and this screen also
							// finishes itself directly.
							KtvApplication.getInstance().eventBus.post(new CloseEvent());
							finish();
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// The singleton is cleared on every destroy, not only after a successful make, so picks
		// are also discarded when the user backs out.
		SelectedPhotos.getInstance().clear();
	}

	@Override
	public String getTitleText() {
		return "选择照片";
	}

	@Override
	protected String getPageName() {
		return "MV选择照片页面";
	}
}
