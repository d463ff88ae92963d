/*
 * Handles the response of a song search for MvSelectSongActivity. isSuccess parses the JSON body
 * into SelectSongItem rows and keeps them in items, and onResult uses those rows, so a successful
 * result needs isSuccess to have run first. A first page replaces the list and resets the more
 * footer, later pages append, and each success advances the page. On failure the list is cleared
 * and the empty notice shown only while the dialog is showing; otherwise the current list stays.
 * isCancelled reports whether the activity is finishing.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.entity.MvSelectSongEntity;
import com.iflytek.custommv.ui.MvSelectSongActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果回调
 */
public final class SearchResultCallback implements HttpResultCallback
{
	/**
	 * 成功返回
	 */
	@Override
	public final void onResult(BaseResultJson result, boolean success, Object isLoadMore)
	{
		//清除请求状态
		MvSelectSongActivity.clearRequesting(activity, false);
		
		//停止对话框
		MvSelectSongActivity.getLoadingDialog(activity).dismiss();
		
		// The requesting state is cleared and the more bar hidden on both outcomes, before the
		// result is looked at.
		MvSelectSongActivity.getMoreBar(activity).setVisibility(View.GONE);
		
		//(搜索成功)
		if(success)
		{
			//设置开放事件
			MvSelectSongActivity.setPendingSearch(activity, true);
			
			//第一次加载
			if(MvSelectSongActivity.getPage(activity) == 1)
			{
				// Page 1 means a fresh search: adapter and songs are emptied, the footer is
				// removed and added back only for more than 5 rows (8 rows get it, 4 do not), and
				// the adapter is set again after the footer change.
				MvSelectSongActivity.getAdapter(activity).clear();
				
				//清除原有内容
				MvSelectSongActivity.getSongs(activity).clear();
				
				//添加新内容
				MvSelectSongActivity.getSongs(activity).addAll(items);
				
				//清除更多布局
				MvSelectSongActivity.getListView(activity).removeFooterView(MvSelectSongActivity.getMoreLayout(activity));
				
				//加入下一步按钮(超过5项)
				if(items.size() > 5) MvSelectSongActivity.getListView(activity).addFooterView(MvSelectSongActivity.getMoreLayout(activity), null, true);
				
				//设置适配器
				MvSelectSongActivity.getListView(activity).setAdapter(MvSelectSongActivity.getAdapter(activity));
				
				//刷新
				MvSelectSongActivity.getAdapter(activity).notifyDataSetChanged();
			}
			else
			{
				//添加新内容
				MvSelectSongActivity.getSongs(activity).addAll(items);
				
				//刷新
				MvSelectSongActivity.getAdapter(activity).notifyDataSetChanged();
			}
			
			//页码增加
			MvSelectSongActivity.nextPage(activity);
		}
		else
		{
			//对话框未关
			if(MvSelectSongActivity.isDialogShowing(activity))
			{
				//关闭开放事件
				MvSelectSongActivity.setPendingSearch(activity, false);
				//显示提示语
				MvSelectSongActivity.getCountText(activity).setVisibility(View.VISIBLE);
				
				//清除原有内容
				MvSelectSongActivity.getSongs(activity).clear();
				
				//移除布局
				MvSelectSongActivity.getListView(activity).removeFooterView(MvSelectSongActivity.getMoreLayout(activity));
					
				//设置空列表
				MvSelectSongActivity.getListView(activity).setAdapter(MvSelectSongActivity.getAdapter(activity));
				
				//刷新
				MvSelectSongActivity.getAdapter(activity).notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Rows from the latest successful parse; each successful isSuccess replaces the list rather
	 * than appending to it.
	 */
	private List<SelectSongItem> items;//数据项列表
	
	/**
	 * 解析JSON数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final boolean isSuccess(BaseResultJson result)
	{
		//验空检测
		if(result == null || KtvHelper.isEmptyString(result.body))
		{
			// A null result, an empty body or an empty array counts as failure and leaves items as
			// it was.
			return false;
		}
		
		//解析内容
		List<MvSelectSongEntity> receives = FastJson.parseArray(result.body, MvSelectSongEntity.class);
		
		//长度检测
		if(receives == null || receives.size() == 0) return false;
		
		//初始化列表
		items = new ArrayList<SelectSongItem>();
		
		// Each parsed entity becomes a list item built with the activity's context.
		for(MvSelectSongEntity item: receives)
		{
			items.add(new SelectSongItem(MvSelectSongActivity.getActivity(activity), item));
		}
		
		return true;
	}
	
	/**
	 * 是否已取消
	 */
	@Override
	public final boolean isCancelled()
	{
		return activity.isFinishing();//Activity是否消亡
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public SearchResultCallback(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
