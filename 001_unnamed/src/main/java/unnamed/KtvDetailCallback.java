/*
 * Fills the KTV detail screen from one request. isSuccess parses the body into the activity's
 * KtvDetailInfo and reports whether that produced an object; onResult then reads that stored info
 * to set name, address, phone, distance, level badges, promotion, business and branch views and
 * the picture. Since onResult reads what isSuccess stored, it relies on isSuccess having run first
 * on the same response. On failure a not-found toast appears and the activity finishes.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvDetailInfo;

public final class KtvDetailCallback implements HttpResultCallback {
    private KtvDetailActivity activity;

    public KtvDetailCallback(KtvDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResultJson resultJson,
            boolean isSuccessful, Object obj) {
        // Returns before touching any view when the activity is already finishing, which also
        // avoids calling finish a second time on failure.
        if (activity.isFinish)
            return;
        KtvDetailActivity.setLoading(activity, false);
        if (isSuccessful) {
            KtvDetailActivity.setKtvName(activity, KtvDetailActivity.getKtvInfo(activity).name);
            KtvDetailActivity.getNameText(activity).setText(KtvDetailActivity.getKtvName(activity));
            // When isEmptyString reports the address or phone empty, a default resource string is
            // shown; the phone line always starts with the call label and a space.
            if (AppUtils.isEmptyString(KtvDetailActivity.getKtvInfo(activity).address)) {
                KtvDetailActivity.getAddressText(activity).setText(activity.context.getString(R.string.branch_default_address));
            } else
                KtvDetailActivity.getAddressText(activity).setText(KtvDetailActivity.getKtvInfo(activity).address);
            if (AppUtils.isEmptyString(KtvDetailActivity.getKtvInfo(activity).phone)) {
                KtvDetailActivity.getPhoneText(activity).setText(activity.getString(R.string.ktv_call) + " " + activity.getString(R.string.branch_default_phone));
            } else
                KtvDetailActivity.getPhoneText(activity).setText(activity.getString(R.string.ktv_call) + " " + KtvDetailActivity.getKtvInfo(activity).phone);
            KtvDetailActivity.getDistanceText(activity).setText(activity.getString(R.string.ktv_distance) + " " + KtvDetailActivity.getKtvInfo(activity).range);
            // level 1 shows the level icon and text and hides the normal icon; every other level
            // does the reverse.
            if (KtvDetailActivity.getKtvInfo(activity).level == 1) {
                KtvDetailActivity.getLevelIcon(activity).setVisibility(View.VISIBLE);
                KtvDetailActivity.getLevelText(activity).setVisibility(View.VISIBLE);
                KtvDetailActivity.getNormalLevelIcon(activity).setVisibility(View.GONE);
            } else {
                KtvDetailActivity.getLevelIcon(activity).setVisibility(View.GONE);
                KtvDetailActivity.getLevelText(activity).setVisibility(View.GONE);
                KtvDetailActivity.getNormalLevelIcon(activity).setVisibility(View.VISIBLE);
            }
            // The promotion view hides only when both discount and contestCount are zero or less;
            // for example discount 0 with contestCount 2 keeps it visible.
            if (KtvDetailActivity.getKtvInfo(activity).discount <= 0
                    && KtvDetailActivity.getKtvInfo(activity).contestCount <= 0)
                KtvDetailActivity.getPromotionView(activity).setVisibility(View.GONE);
            else
                KtvDetailActivity.getPromotionView(activity).setVisibility(View.VISIBLE);
            if (KtvDetailActivity.getKtvInfo(activity).businessInfo)
                KtvDetailActivity.getBusinessInfoView(activity).setVisibility(View.VISIBLE);
            else
                KtvDetailActivity.getBusinessInfoView(activity).setVisibility(View.GONE);
            // A positive branch count fills the ktv_branch format string, so 3 branches put 3 into
            // its placeholder; zero or less hides the whole branch view.
            if (KtvDetailActivity.getKtvInfo(activity).branch > 0) {
                KtvDetailActivity.getBranchText(activity).setText(String.format(activity.context.getString(R.string.ktv_branch),
                        KtvDetailActivity.getKtvInfo(activity).branch));
                KtvDetailActivity.getBranchView(activity).setVisibility(View.VISIBLE);
            } else {
                KtvDetailActivity.getBranchView(activity).setVisibility(View.GONE);
            }
            ImageLoaderHelper.getInstance()
                    .displayImage(KtvDetailActivity.getKtvInfo(activity).pic,
                            KtvDetailActivity.getPicView(activity),
                            R.drawable.ktv_detail_default_pic);
        } else {
            FaceUtils.showToastResource(R.string.ktv_not_found);
            activity.finish();
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        // A null response returns false without touching the stored info, so an earlier parse
        // result stays in place.
        if (resultJson == null)
            return false;
        else
            KtvDetailActivity.setKtvInfo(activity, JSON.parseObject(resultJson.body, KtvDetailInfo.class));
        // A body that parses to null also reports failure.
        if (null != KtvDetailActivity.getKtvInfo(activity))
            return true;
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
