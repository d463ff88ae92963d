package unnamed;

/**
 * refresh restarts at page 1; getPage gives the page the next request sends.
 */
public interface PagedDataSource
{
	public void refresh( );
	
	public void loadMore( );

	public BaseListAdapter2 getData( );
	
	public int getPage();
}
