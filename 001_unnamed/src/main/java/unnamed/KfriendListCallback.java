/*
 * Turns a page of KtvPersosnInfo results into KfriendUserItems in the KfriendData adapter. It
 * reports them, with the page number, to the data's completeListener. refresh replaces the adapter
 * contents, and otherwise items are appended.
 */
package unnamed;

import com.iflytek.data.kfriend.KfriendData;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.ArrayList;
import java.util.List;

public final class KfriendListCallback implements ResponseCallback< List<KtvPersosnInfo> >
{
	private KfriendData data;
	private boolean refresh;

	public KfriendListCallback( KfriendData data, boolean refresh )
	{
		this.data = data;
		this.refresh = refresh;
	}

	@Override
	public boolean isAlive( )
	{
		return data.context.isFinishing( );
	}

	@Override
	public void onError( BaseResultJson resultJson )
	{
		if ( data.completeListener != null )
		{
			data.completeListener.onError( resultJson, data.page );
		}
	}

	@Override
	public void onSuccess( List<KtvPersosnInfo> result, BaseResultJson resultJson )
	{
		List<KfriendUserItem> items = new ArrayList<KfriendUserItem>( );
		// Code 106 with a listener reports an empty list and leaves both the adapter and page
		// untouched. Without a listener, code 106 is handled like any other success.
		if ( resultJson.code == 106 && data.completeListener != null )
		{
			data.completeListener.onSuccess( items, resultJson, data.page );
		}
		else
		{
			for ( KtvPersosnInfo personalInfo : result )
			{
				items.add( new KfriendUserItem( data.adapter, personalInfo, data.context, data.isOutKtvUser ) );
			}

			if ( refresh )
			{
				data.adapter.setData( items );
			}
			else
			{
				data.adapter.addItems( items );
			}

			if ( data.completeListener != null )
			{
				data.completeListener.onSuccess( items, resultJson, data.page );
			}
			// page advances after the listener is called, so the listener sees the number of the
			// page just loaded.
			data.page++;
		}
	}
}
