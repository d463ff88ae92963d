/*
 * Pages through discounts for a fragment, either for one KTV (KTV_DETAIL, via localDiscount) or
 * near the user (nearbyDiscount). refresh resets page to 1, and loadMore requests the current
 * page. Each load starts a new DiscountRequest whose DiscountCallback fills data and advances
 * page.
 */
package unnamed;

import com.iflytek.data.action.IActionEntrance;
import com.iflytek.ui.action.KtvDiscountFragment;

public final class DiscountSource implements PagedDataSource
{
	KtvDiscountFragment fragment;
	IActionEntrance entrance;
	int page = 1;
	int discountId;
	ResultListener listener;
	String ktvName;
	private String apiMethod;

	public DiscountSource( int discountId, 
			String ktvName,
			IActionEntrance entrance, 
			ResultListener listener,
			KtvDiscountFragment fragment )
	{
		this.discountId = discountId;
		this.ktvName = ktvName;
		this.entrance = entrance;
		this.listener = listener;
		this.fragment = fragment;
		
		this.data = new ListItemAdapter<NearbyDiscountItem>( );
		
		if ( entrance == IActionEntrance.KTV_DETAIL )
		{
			apiMethod = "localDiscount";
		}
		else
		{
			apiMethod = "nearbyDiscount";
		}
	}

	@Override
	public void refresh( )
	{
		page = 1;
		load( true );
	}

	@Override
	public void loadMore( )
	{
		load( false );
	}

	@Override
	public ListItemAdapter getData( )
	{
		return this.data;
	}

	private DiscountRequest request;

	private void load( boolean refresh )
	{
		// An inactive listener cancels the load, and with no listener the load always runs.
		if ( listener != null )
		{
			if ( !listener.isActive())
			{
				return;
			}
		}
		
		request = new DiscountRequest(this, apiMethod );
		request.executeAsync( new DiscountCallback(this, refresh) );
	}

	ListItemAdapter<NearbyDiscountItem> data;

	@Override
	public int getPage( )
	{
		return page;
	}
}
