/*
 * Turns one page of discount results into list items for KtvDiscountActivity. The callback's extra
 * object is a Boolean force-refresh flag; when true, existing items are cleared before the new
 * ones are appended. Each response ends loading, shows the content, stops the pull refresh and
 * updates footer, hint and adapter, and the page advances only when the code is 100.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvDiscountActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyDiscountInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.Date;
import java.util.List;

public final class KtvDiscountCallback implements HttpResultCallback {
    private KtvDiscountActivity activity;

    public KtvDiscountCallback(KtvDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResultJson resultJson,
            boolean isSuccessful, Object obj) {
        KtvDiscountActivity.setLoading(activity, false);
        KtvDiscountActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
        KtvDiscountActivity.getLoadingView(activity).setVisibility(View.GONE);
        KtvDiscountActivity.getRefreshList(activity).stopRefresh();
        // obj is cast and unboxed directly, so the caller has to pass a non-null Boolean here.
        boolean isForceRefresh = (Boolean) obj;
        if (isForceRefresh) {
            KtvDiscountActivity.getItems(activity).clear();
            KtvDiscountActivity.getAdapter(activity).notifyDataSetChanged();
        }
        List<NearbyDiscountInfo> discountList = resultJson
                .getListBody(NearbyDiscountInfo.class);
        if (discountList != null && discountList.size() != 0) {
            for (NearbyDiscountInfo discount : discountList) {
                DiscountItem item = new DiscountItem(activity.context);
                // beginTime is in seconds; times 1000L gives milliseconds. A beginTime of 0 gives
                // 0, which fails the date > 10 test and leaves actionTime unset, while any value
                // of 1 or more gives at least 1000.
                long date = discount.beginTime * 1000L;
                if (date > 10)
                    discount.actionTime = KtvDiscountActivity.getDateFormat(activity).format(new Date(date));
                // Each discount is tagged with the activity's KTV name so its item can show it.
                discount.ktvName = KtvDiscountActivity.getKtvName(activity);
                item.discountInfo = discount;
                KtvDiscountActivity.getItems(activity).add(item);
            }
        }
        MoreBgView.setState(KtvDiscountActivity.getMoreView(activity),
                KtvDiscountActivity.getListView(activity),
                KtvDiscountActivity.getAdapter(activity),
                KtvDiscountActivity.getPage(activity), resultJson.code,
                KtvDiscountActivity.getItems(activity).size());
        KtvDiscountActivity.getHintView(activity).showState(KtvDiscountActivity.class,
                1, KtvDiscountActivity.getPage(activity),
                resultJson.code, KtvDiscountActivity.getItems(activity).size());
        // Advancing after setState and showState lets both see the page that was just loaded.
        if (isSuccessful)
            KtvDiscountActivity.nextPage(activity);
        KtvDiscountActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
