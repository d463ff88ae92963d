/*
 * Last stage of gift loading: it records the current singer and then binds the gift pages to the
 * pager, or shows a hint when there is no song.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.items.NowSingerInfo;

final class NowSongCallback implements HttpResultCallback {

  private GiftPanel panel;

  NowSongCallback(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final boolean isCancelled() {
    return panel.activity.isFinishing();
  }

  @Override
  public final boolean isSuccess(BaseResultJson result) {
    // Always returns false, so onResult tests result.code itself instead of relying on its success
    // flag.
    if (result.code == 100) {
      // The parsed singer becomes the recipient of later gift sends.
      UserSession.nowSinger = JSON.parseObject(result.body, NowSingerInfo.class);
    }
    return false;
  }

  @Override
  public final void onResult(BaseResultJson result, boolean success, Object tag) {
    if (panel.activity.isFinishing()) {
      return;
    }

    panel.loadingView.setVisibility(View.GONE);
    if (result.code == 100) {
      // success

      // one page bullet per gift page
      if (panel.pages != null && panel.pages.size() > 0) {
        // Example: three gift pages give three bullet icons, one per indicator position; with no
        // pages, pageIcons is left as it was.
        int pageCount = panel.pages.size();
        panel.pageIcons = new int[pageCount];
        for (int i = 0; i < pageCount; i++) {
          panel.pageIcons[i] = R.drawable.view_page_bullet;
        }
      }
      panel.pagerAdapter = new ImagePagerAdapter(panel.pages, panel.pageIcons);
      panel.viewPager.setAdapter(panel.pagerAdapter);

      panel.indicator.setViewPager(panel.viewPager);
      panel.indicator.setCurrentItem(0);
      panel.pagerAdapter.notifyDataSetChanged();

      panel.contentView.setVisibility(View.VISIBLE);
      panel.hintView.setVisibility(View.GONE);
    } else {
      // fail
      panel.contentView.setVisibility(View.GONE);
      // The failure message is saved on the panel and shown in the hint, with a fixed prompt used
      // when it is empty.
      panel.message = result.message;
      String hint = KtvHelper.hasLength(result.message) ? result.message
          : "当前无歌曲，请点一首歌";
      panel.hintView.showHint(result.code, 0, hint);
    }
  }
}
