/*
 * Holds the views and helpers behind a list of the user's MVs and updates single rows in place.
 * updateItemState finds a row by mvid and stores the new state code on its entity. If the row is
 * on screen, it also rewrites the row's progress bar, order button and delete button through its
 * MyMvViewHolder. Static classifiers sort state codes into success, warning, error, processing and
 * ordering sets. share and requestPraise start asynchronous work whose callbacks receive this
 * controller.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.ui.MyMvListFrg;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.torbevo.kalaok.widget.ShareStatistics.EShareChannel;

import java.util.ArrayList;
import java.util.List;

public final class MyMvListController {

    /**
     * The package-private fields are read by the callbacks and listeners that receive this
     * controller, such as ShareImageLoadingListener and ShareCallback.
     */
    MyMvListFrg listFragment;
    public ListView listView;
    public ListItemAdapter<MyMvListAdapter> adapter;
    OnEmptyListener listener;
    BaseFragmentActivity activity;
    SocialShareHelper shareHelper;
    public List<String> pendingNames;
    ShareStatistics shareStatistics;

    public MyMvListController(MyMvListFrg fragment, ListView listView,
            ListItemAdapter<MyMvListAdapter> adapter,
            BaseFragmentActivity activity, OnEmptyListener listener) {
        this.listFragment = fragment;
        this.listView = listView;
        this.adapter = adapter;
        this.listener = listener;
        this.activity = activity;
        pendingNames = new ArrayList<String>();
        this.shareHelper = new SocialShareHelper(activity);
        this.shareStatistics = new ShareStatistics(
                ShareStatistics.EShareType.CoverDetail);
    }

    public final void share(final EShareChannel channel,
            final MyMvListInnerEntity entity) {
        // The cover is loaded first because the share payload needs its bitmap;
        // ShareImageLoadingListener shares with a fallback image if loading fails.
        ImageLoaderHelper.getInstance().loadImage(entity.getCover(),
                new ShareImageLoadingListener(this, channel, entity));
    }

    // ///////////////////////////
    // 请求更新数据或其他界面数据
    // ///////////////////////////
    /**
     * 根据mvid找到适配器位置
     */
    public int findPositionByMvid(final int mvid) {
        // Linear search over every adapter item. It returns the first index whose entity has the
        // mvid, or -1 when none does.
        int result = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            MyMvListInnerEntity inner = adapter.getTypedItem(i).mvEntity;
            if (inner.getMvid() == mvid) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 根据MVID更新特定项的状态
     * 
     * @param stateCode
     *            返回的云MV状态号
     * @param mvid
     *            MV的id
     */
    public void updateItemState(final int stateCode, final int mvid) {
        // 寻找目标项
        final int pos = findPositionByMvid(mvid);
        // For an unknown mvid nothing is stored or redrawn.
        if (pos == -1) {
            return;
        }

        // 保存状态码
        adapter.getTypedItem(pos).mvEntity.setStateCode(stateCode);

        // 判断目标项是否在显示区域
        final int first_pos = listView.getFirstVisiblePosition()
                - listView.getHeaderViewsCount();
        // first_pos subtracts the header views to get an adapter index, while last_pos keeps the
        // raw list position.
        final int last_pos = listView.getLastVisiblePosition();

        boolean on_screen = true;
        // Rows outside this window only get the stored code; no view is touched.
        if (pos < first_pos || pos > last_pos) {
            on_screen = false;
        }

        // 更新目标项
        if (on_screen) {
            // Example: with first visible position 5 and one header, first_pos is 4, so adapter
            // item 7 maps to child 3 of the ListView.
            final int inner_pos = toListPosition(pos);

            // Position might be negative and raises error
            if (inner_pos < 0 || inner_pos >= listView.getChildCount())
                return;

            final View v = listView.getChildAt(inner_pos);
            Object tag = v.getTag();
            // A child without a holder tag is left unchanged.
            if (tag == null) {
                return;
            }

            final MyMvViewHolder holder = (MyMvViewHolder) tag;

            // Ordering codes hide the progress bar and disable the button. Processing codes show
            // the progress from getProgressForState and also disable it. Every other code
            // re-enables the button.
            if (isOrderingCode(stateCode)) {
                holder.progressBar.setVisibility(View.GONE);
                holder.orderButton.setText("点歌中");
                holder.orderButton.setEnabled(false);
            } else if (isProcessingCode(stateCode)) {
                final int progress = getProgressForState(stateCode);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(progress);

                holder.orderButton.setText("制作中");
                holder.orderButton.setEnabled(false);
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.orderButton.setText("点歌");
                holder.orderButton.setEnabled(true);
            }

            // 更新删除按钮
            final int visibility = getButtonVisibility(adapter
                    .getTypedItem(pos).mvEntity.getCloudStateCode(), stateCode);
            // The delete button depends on both the entity's cloud state code and the new item
            // code; see getButtonVisibility.
            holder.setDeleteButtonVisibility(visibility);
        }
    }

    /**
     * 将适配器位置转为屏幕显示位置
     */
    public int toListPosition(final int adapter_pos) {
        // The result is negative for rows above the visible window, and updateItemState rejects
        // those.
        final int first_pos = listView.getFirstVisiblePosition()
                - listView.getHeaderViewsCount();
        return adapter_pos - first_pos;
    }

    // ///////////
    // 请求再造MV
    // ///////////
    /**
     * 请求制作（再造）MV<br>
     * 
     * @param mv_id
     *            MV的id
     */
    public void requestPraise(final int mv_id, boolean silent) {
        // A silent request skips the progress dialog; ReMakeMvCallback receives the same flag.
        if (!silent) {
            activity.showProgressById(R.string.progress_deleting_mv);
        }

        final ReMakeMvRequest apiRequest = new ReMakeMvRequest(mv_id);
        AppUtils.resolveCall(apiRequest).executeAsync(
                new ReMakeMvCallback(this, silent));
    }

    /**
     * Only 200 counts as success.
     */
    public static boolean isSuccessCode(final int stateCode) {
        boolean result = false;
        switch (stateCode) {
        case 200:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Code 200 belongs to both this set and the success set.
     */
    public static boolean isWarningCode(final int stateCode) {
        boolean result = false;
        switch (stateCode) {
        case 200:
        case 300:
        case 301:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Every error code is also orderable; see isOrderable.
     */
    public static boolean isErrorCode(final int stateCode) {
        boolean result = false;
        switch (stateCode) {
        case 9999:
        case 2001:
        case 1007:
        case 1005:
        case 1003:
        case 5001:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * These six codes are exactly the ones getProgressForState maps below 100.
     */
    public static boolean isProcessingCode(final int stateCode) {
        boolean result = false;
        switch (stateCode) {
        case 101:
        case 104:
        case 105:
        case 106:
        case 107:
        case 500:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * -1010 belongs to no other set, so isOrderable returns false for it.
     */
    public static boolean isOrderingCode(final int stateCode) {
        boolean result = false;
        switch (stateCode) {
        case -1010:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Error and warning codes are orderable, plus 404 and 4004. Example: 300 is orderable through
     * isWarningCode, while 101 is not.
     */
    public final boolean isOrderable(final int stateCode) {
        boolean result = false;
        if (isErrorCode(stateCode) || isWarningCode(stateCode)) {
            result = true;
        } else {
            switch (stateCode) {
            case 404:
            case 4004:
                result = true;
                break;
            default:
                break;
            }
        }
        return result;
    }

    /**
     * Example: cloud code 200 with item code -1010 gives VISIBLE, because 200 is orderable and
     * -1010 is an ordering code; item code 101 gives GONE.
     */
    public final int getButtonVisibility(final int pagerState, final int itemState) {
        int result;
        if (isOrderable(pagerState)
                && (isOrderable(itemState) || isOrderingCode(itemState))) {
            result = View.VISIBLE;
        } else {
            result = View.GONE;
        }
        return result;
    }

    /**
     * Codes outside the processing set, including unknown ones, fall through to 100. Example: 107
     * gives 40.
     */
    public static int getProgressForState(final int stateCode) {
        int result = 100;
        switch (stateCode) {
        case 101:
            result = 0;
            break;
        case 500:
        case 104:
            result = 10;
            break;
        case 105:
        case 106:
            result = 20;
            break;
        case 107:
            result = 40;
            break;
        default:
            break;
        }
        return result;
    }
}
