/*
 * Passes main-thread messages to the held FragmentActivity. Code 1 calls a(false), but only while
 * its c field is true; code 2 calls l() and then g() on its b field; any other code goes to the
 * base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public final class ActivityHandler extends Handler
{
	private FragmentActivity activity;
	
	
	public ActivityHandler(FragmentActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 1:
			if(this.activity.c)
			{
				this.activity.a(false);
			}
		break;
		case 2:
			this.activity.b.l();
			this.activity.b.g();
		break;
		default:
			super.handleMessage(message);
		}
	}

}
