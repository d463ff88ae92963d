/*
 * Contract for a paged list: reload it, fetch more, and expose the adapter and the current page.
 */
package unnamed;

public interface PagedDataSource
{
	public void refresh( );
	
	public void loadMore( );

	public ListItemAdapter getData( );
	
	public int getPage();
}
