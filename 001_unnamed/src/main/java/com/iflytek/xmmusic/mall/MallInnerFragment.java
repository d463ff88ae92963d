/*
 * Shows the stock items of one category in a pull-to-refresh grid. The category is read from the
 * arguments at attach time, and createDataSource builds the stock list request from its ID. Items
 * are laid out in two spaced columns, and tapping one opens a stock dialog for it. fillAdapter and
 * onPageChanged do nothing here.
 */
package com.iflytek.xmmusic.mall;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.iflytek.req.factory.bean.StockCategoryBean;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.KtvHelper;
import unnamed.StockItemAdapter;
import unnamed.StockListRequest;

public class MallInnerFragment extends GridViewFragment {
	private StockCategoryBean category;

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pullToRefreshGridView) {
		GridView mGridView;
		mGridView = ((PullToRefreshGridView) pullToRefreshGridView).getRefreshableView();
		// The transparent cache hint and a zero-colour ColorDrawable selector mean no highlight is
		// drawn behind items while scrolling or when pressed.
		mGridView.setCacheColorHint(activity.getResources().getColor(R.color.transparent));
		mGridView.setNumColumns(2);
		mGridView.setSelector(new ColorDrawable(0));
		// Padding is given in dp and converted to pixels through DensityUtils.dip2px, with nothing
		// added at the bottom.
		mGridView.setPadding(
				DensityUtils.dip2px(activity, 14.0F),
				DensityUtils.dip2px(activity, 10.0F),
				DensityUtils.dip2px(activity, 14.0F),
				0);
		mGridView.setHorizontalSpacing(DensityUtils.dip2px(activity, 12.0F));
		mGridView.setVerticalSpacing(DensityUtils.dip2px(activity, 12.0F));
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if (args != null) {
            category = (StockCategoryBean) args.getSerializable("categoryBean");
        }
    }

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List data, boolean needClear, BaseResultJson json) {
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position,
								 ListItemAdapter adapter) {

        // A null item is ignored, so such a tap opens no dialog.
        StockItemAdapter item = (StockItemAdapter) adapter.getTypedItem(position);
        if (item != null) KtvHelper.showStockDialog(activity, item.stock);
	}

	@Override
	protected final void onPageChanged(int curPage, ListItemAdapter adapter) {
	}

    @Override
    protected final ApiRequest<List<StockItemAdapter>> createDataSource() {
        // Needs the "categoryBean" argument read in onAttach; without it, category is null and
        // this call throws NullPointerException.
        return new StockListRequest(category.getCategoryID()).ensureParams();
    }
}
