/*
 * Click handler that asks the given AbsPagerList to refresh whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.common.pagedisplay.AbsPagerList;

public final class PagerListRefreshListener implements View.OnClickListener
{
	private AbsPagerList pagerList;

	public PagerListRefreshListener( AbsPagerList pagerList )
	{
		this.pagerList = pagerList;
	}

	@Override
	public void onClick( View v )
	{
		this.pagerList.refresh( );
	}
}
