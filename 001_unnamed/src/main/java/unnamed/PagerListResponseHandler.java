/*
 * Applies a list reply to an AbsPagerList. On an OK response, a load-more appends to the pager
 * adapter's views and a refresh replaces them. The pull mode and displayed items are then updated
 * and a request status is returned. A failed response or an error shows the reply's tip as a toast
 * and ends the loading state.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.iflytek.common.listdisplay.CommonListDataProxy.EReqStatus;
import com.iflytek.common.pagedisplay.AbsPagerList;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class PagerListResponseHandler implements ListResultCallback
{
	private AbsPagerList pagerList;
	
	public PagerListResponseHandler( AbsPagerList pagerList )
	{
		this.pagerList = pagerList;
	}
	
	@Override
	public boolean isInvalid( )
	{
		// The handler is invalid when the pager has no activity or AbsPagerList.isReady reports
		// true for it.
		return pagerList.getActivity( ) == null || AbsPagerList.isReady( pagerList );
	}
	
	@Override
	public EReqStatus handleResult( Object result, boolean isLoadReq,
			BaseResultJson responseObj )
	{
		EReqStatus status;

		List list = ( List ) result;
		if ( AbsPagerList.isResponseOk( responseObj ) ) 
		{
			if ( isLoadReq )
			{
				ViewProviderPagerAdapter adapter = AbsPagerList.getAdapter( this.pagerList );
				// Items are appended only when the list is non-null and not already all present,
				// so a repeated page is not added twice.
				if ( list != null && !adapter.views.containsAll( list ) )
				{
					adapter.views.addAll( list );
					adapter.notifyDataSetChanged( );
				}
			}
			else
			{
				ViewProviderPagerAdapter adapter = AbsPagerList.getAdapter( this.pagerList );
				adapter.views.clear( );
				adapter.views.addAll( list );
				adapter.notifyDataSetChanged( );
			}

			// isSuccess enables pulling from both ends and reports HAVEMORE. Otherwise only
			// pull-from-start stays enabled, the page-change hook gets the page and item count,
			// and the status is REQSUCCESS.
			if ( AbsPagerList.isSuccess( responseObj ) )
			{
				AbsPagerList
						.onLoadFinished( this.pagerList );
				AbsPagerList.getViewPager( this.pagerList ).setMode( Mode.BOTH );
				AbsPagerList.getAdapter( this.pagerList );
				AbsPagerList.showItems( this.pagerList, list );

				status = EReqStatus.HAVEMORE;
			}
			else
			{
				AbsPagerList.getViewPager( this.pagerList ).setMode( Mode.PULL_FROM_START );
				AbsPagerList.getAdapter( this.pagerList );
				AbsPagerList.showItems( this.pagerList, list );

				AbsPagerList
						.onLoadFinished( this.pagerList );
				AbsPagerList.onPageChanged( this.pagerList, AbsPagerList.getPage( this.pagerList ), AbsPagerList.getAdapter( this.pagerList ).getCount( ) );

				status = EReqStatus.REQSUCCESS;
			}
		}
		else
		{
			// 提示失败的错误信息
			FaceUtils.showToast( responseObj.clientForTip );

			AbsPagerList.onLoadFinished( this.pagerList );
			AbsPagerList.getAdapter( this.pagerList );
			AbsPagerList.showItems( this.pagerList, list );

			AbsPagerList.onPageChanged( this.pagerList, AbsPagerList.getPage( this.pagerList ), AbsPagerList.getAdapter( this.pagerList ).getCount( ) );

			status = EReqStatus.REQFAILED;
		}
		return status;
	}

	@Override
	public void handleError( BaseResultJson responseObj )
	{
		FaceUtils.showToast( responseObj.clientForTip );
		AbsPagerList.onLoadFinished( this.pagerList );
	}

}
