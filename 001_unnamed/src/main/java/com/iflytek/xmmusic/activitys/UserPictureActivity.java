/*
 * Shows the current user's photo wall in a drag-enabled grid and handles deleting and uploading
 * photos. initParams sends a "userDetail" request with the user's id and location to a
 * UserPictureLoadCallback. loadPhotos rebuilds the shared ImgSwap list from
 * UserSession.currentUser.photos and gives that list to a new AvatarGridAdapter and to the grid.
 * confirmDelete shows a dialog with a PhotoClickListener for the chosen position, and deletePhoto
 * runs a UserPictureDeleteTask in the background. The requesting flag, cleared only by
 * resetRequesting, allows one load or delete request at a time, and onDestroy frees the bitmaps
 * held by the shared list.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.adapter.DragMessage;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.entitys.ImgSwap;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.widget.GragGridView;

import java.util.List;

import unnamed.AvatarGridAdapter;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.LocationManager;
import unnamed.PhotoClickListener;
import unnamed.UserPictureDeleteTask;
import unnamed.PhotoUploadCallback;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.TaskRunner;
import unnamed.UserPictureLoadCallback;
import unnamed.UserSession;

/**
 * 用户照片墙界面
 */
public class UserPictureActivity extends TitleBaseActivity implements View.OnClickListener {
    /**
     * Replaced on every loadPhotos call; setPhotoAdapter lets outside code swap it in.
     */
    private AvatarGridAdapter photoAdapter;

    private View emptyView;

    private GragGridView photoGrid;
    /**
     * Shared by the detail load and photo deletion: set when either one starts and cleared only by
     * resetRequesting.
     */
    private boolean requesting = false;

    private LoadingDialog loadingDialog;

    private HttpResultCallback responseListener = new UserPictureLoadCallback(this);

    public static AvatarGridAdapter setPhotoAdapter(UserPictureActivity activity, AvatarGridAdapter adapter) {
        activity.photoAdapter = adapter;
        return adapter;
    }

    public static View getEmptyView(UserPictureActivity activity) {
        return activity.emptyView;
    }

    /**
     * 删除指定位置的照片
     */
    public static void deletePhoto(UserPictureActivity activity, int position) {
        // The loading dialog is shown even when a request is already running; in that case no new
        // delete task starts.
        activity.loadingDialog.setMessage(activity.getString(R.string.deleting_progress));
        activity.loadingDialog.show();
        if (!activity.requesting) {
            activity.requesting = true;
            new TaskRunner<>().executeWithCallback(new UserPictureDeleteTask(activity, position));
        }
    }

    /** 重置请求状态，总是置为false */
    public static boolean resetRequesting(UserPictureActivity activity, boolean value) {
        // Whatever value is passed, the flag ends false, so the next load or delete can start.
        activity.requesting = false;
        return false;
    }

    public static LoadingDialog getLoadingDialog(UserPictureActivity activity) {
        return activity.loadingDialog;
    }

    public static GragGridView getPhotoGrid(UserPictureActivity activity) {
        return activity.photoGrid;
    }

    public static AvatarGridAdapter getPhotoAdapter(UserPictureActivity activity) {
        return activity.photoAdapter;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_user_picture);
        getResources().getDimension(R.dimen.picture_padding);
    }

    @Override
    protected void initViews() {
        initTitle();
        photoGrid = (GragGridView) findViewById(R.id.photo_grid);
        // Dragging is switched on here; setDragMessages in loadPhotos later supplies the list that
        // is dragged.
        photoGrid.dragEnabled = true;
        // One fraction of the screen width is used for both the horizontal and the vertical cell
        // gaps.
        int space = KtvHelper.percentOfScreenWidth(0.0125);
        photoGrid.setHorizontalSpacing(space);
        photoGrid.setVerticalSpacing(space);

        rightButton.setVisibility(View.GONE);

        emptyView = findViewById(R.id.empty_view);

    }

    @Override
    protected void initParams() {
        // Created only once and reused if initParams runs again.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
        }
        setTitle(getString(R.string.user_photo_wall));

        headProgressBar.setVisibility(View.VISIBLE);
        if (!requesting) {
            requesting = true;
            SignedRequest request = new SignedRequest("userDetail");
            // Reads the location LocationManager currently holds; currentLocation and
            // UserSession.currentUser must be non-null here.
            request.putLong("uid", UserSession.currentUser.uid);
            request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
            request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
            AppServerClient.send(request, responseListener);
        }
    }

    /**
     * 加载图片
     */
    public static void loadPhotos(UserPictureActivity activity) {
        // ImgSwap's list is static, so it is cleared and refilled in place, and that same list
        // object goes to the adapter and to the grid's drag messages.
        List<DragMessage> list = ImgSwap.getMlist();
        list.clear();
        UserInfo user = UserSession.currentUser;
        // A null user, a null photo list and an empty photo list all take the else branch.
        if (null != user && null != user.photos && 0 != user.photos.size()) {
            for (PhotoInfo photoInfo : user.photos) {
                ImgPhotoBean imgPhotoBean = new ImgPhotoBean();
                imgPhotoBean.data = photoInfo;
                ImgSwap.addMlist(imgPhotoBean);
            }
        } else {
            // With no photos, a single null entry is added, so the grid gets one item instead of
            // none.
            ImgSwap.addMlist(null);
        }
        activity.photoAdapter = new AvatarGridAdapter(activity, activity.photoGrid, ImgSwap.getMlist());
        activity.photoGrid.setAdapter(activity.photoAdapter);
        activity.photoGrid.setDragImageId(R.id.phoos_def_pic);
        activity.photoGrid.setDragMessages(ImgSwap.getMlist());
        activity.photoGrid.reload();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * 确定删除对话框
     * 
     * @param position
     */
    public final void confirmDelete(int position) {
        // Passes position to PhotoClickListener so the confirm button acts on that photo; the last
        // listener is null.
        KtvHelper.showDialogFull(context, this.getString(R.string.photo_wall_delete_tips), getString(R.string.confirm),
                getString(R.string.delete_btn), getString(R.string.dialog_cancel_button), new PhotoClickListener(this, position), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to EditUserPhotoUtils as a PHOTO upload,
        // and PhotoUploadCallback receives the outcome.
        EditUserPhotoUtils.getInstance().handleActivityResult(requestCode, resultCode, data,
                EditUserPhotoUtils.PhotoUploadType.PHOTO, new PhotoUploadCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Runs after the base teardown; the entries stay in the static list and only their bitmaps
        // are released.
        super.onDestroy();
        List<DragMessage> mlist = ImgSwap.getMlist();
        if (mlist == null || mlist.size() == 0) {
            return;
        }
        ImgPhotoBean imgPhotoBean = null;
        Bitmap bitmap = null;
        for (DragMessage dragMessage : mlist) {
            // Each entry is cast to ImgPhotoBean, and null entries, such as the placeholder for an
            // empty wall, are skipped.
            imgPhotoBean = (ImgPhotoBean) dragMessage;
            if (imgPhotoBean != null) {
                bitmap = imgPhotoBean.bitmap;
                if (bitmap != null) {
                    // The isRecycled check avoids recycling a bitmap twice; the reference is
                    // cleared either way.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    imgPhotoBean.bitmap = null;
                }
            }
        }
    }

    @Override
    protected String getTagForSunFlower() {
        return "用户照片墙";
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }
}
