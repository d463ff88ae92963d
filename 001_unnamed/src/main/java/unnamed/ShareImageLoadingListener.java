/*
 * Completes a share started by MyMvListController.share once the cover image load ends. Either
 * outcome fills the controller's shared statistics and share helper with the entry's mvid, cover,
 * name, formatted share text and URL. It then dispatches to QQ, WeChat, Moments or Sina Weibo
 * according to the chosen channel. Only the bitmap differs: the loaded cover on success, the
 * bundled logo on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.torbevo.kalaok.widget.ShareStatistics.EShareChannel;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ShareImageLoadingListener extends SimpleImageLoadingListener {

    private MyMvListController owner;
    private EShareChannel channel;
    private MyMvListInnerEntity entity;

    ShareImageLoadingListener(final MyMvListController owner,
            final EShareChannel channel, final MyMvListInnerEntity entity) {
        super();
        this.owner = owner;
        this.channel = channel;
        this.entity = entity;
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view,
            final Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // contentId is set on the controller's single ShareStatistics, so each share overwrites
        // the previous entry's id.
        owner.shareStatistics.contentId = String.valueOf(entity.getMvid());
        // The share text is the music_share_mv format string filled with the entry's name; the
        // cover URI is passed alongside the bitmap.
        owner.shareHelper.setShareData(loadedImage, entity.getCover(),
                entity.getName(), String.format(
                        owner.activity.getString(R.string.music_share_mv),
                        entity.getName()), entity.getUrl());

        // Only Sina Weibo gets a ShareCallback for completion. Any other channel value falls to
        // default and shares nothing.
        switch (channel) {
        case QQ:
            owner.shareHelper.shareToQQ(owner.shareStatistics);
            break;
        case WX:
            owner.shareHelper
                    .shareToWeChat(owner.shareStatistics);
            break;
        case FCircle:
            owner.shareHelper.shareToMoments(owner.shareStatistics);
            break;
        case SINA_WEIBO:
            owner.shareHelper.shareToSinaWeibo(
                    new ShareCallback(owner), owner.shareStatistics);
            break;
        default:
            break;
        }
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view,
            final FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // On failure the app logo, decoded from resources, stands in for the cover, so the share
        // still goes out.
        Bitmap pic = BitmapFactory.decodeResource(owner.activity.getResources(),
                R.drawable.logo);
        owner.shareStatistics.contentId = String.valueOf(entity.getMvid());
        owner.shareHelper.setShareData(pic, entity.getCover(),
                entity.getName(), String.format(
                        owner.activity.getString(R.string.music_share_mv),
                        entity.getName()), entity.getUrl());

        switch (channel) {
        case QQ:
            owner.shareHelper.shareToQQ(owner.shareStatistics);
            break;
        case WX:
            owner.shareHelper
                    .shareToWeChat(owner.shareStatistics);
            break;
        case FCircle:
            owner.shareHelper.shareToMoments(owner.shareStatistics);
            break;
        case SINA_WEIBO:
            owner.shareHelper.shareToSinaWeibo(
                    new ShareCallback(owner), owner.shareStatistics);
            break;
        default:
            break;
        }
    }
}
