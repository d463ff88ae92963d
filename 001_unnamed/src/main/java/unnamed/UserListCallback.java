/*
 * Fills the user list screen from the server reply, skipping the rebuild when the body matches the
 * last one applied. onResult first hides the loading view and resets the loading state. It always
 * ends by updating the hint view with the reply code and the final user count.
 */
package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.Iterator;

public final class UserListCallback
	implements HttpResultCallback
{
	private BaseResultJson lastResult;
	private CompUserActivity activity;

	public UserListCallback(CompUserActivity compUserActivity)
	{
		this.activity = compUserActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinishing();
	}

	@Override
	public final boolean isSuccess(BaseResultJson resultJson)
	{
		return resultJson.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson resultJson, boolean success, Object userData)
	{
		this.activity.loadingView.setVisibility(View.GONE);
		CompUserActivity.resetLoading(this.activity, false);
		try
		{
			// A non-100 code clears the cached reply, so that reply always rebuilds the list. Two
			// identical code-100 replies in a row rebuild it only once.
			if (resultJson.code != 100)
				this.lastResult = null;
			if ((this.lastResult == null) || (!resultJson.body.equals(this.lastResult.body)))
			{
				this.lastResult = resultJson;
				// The list is emptied and the adapter notified before refilling; if parsing then
				// throws, the screen is left showing an empty list.
				this.activity.users.clear();
				this.activity.adapter.notifyDataSetChanged();
				Iterator<KtvPersosnInfo> personIterator = resultJson.getListBody(KtvPersosnInfo.class).iterator();
				while (personIterator.hasNext())
				{
					KtvPersosnInfo personInfo = personIterator.next();
					MemberListAdapter memberItem = new MemberListAdapter(this.activity, this.activity.adapter);
					memberItem.person = personInfo;
					this.activity.users.add(memberItem);
				}
				this.activity.adapter.notifyDataSetInvalidated();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.activity.hintView.updateState(CompUserActivity.class, 1, 2, resultJson.code, this.activity.users.size());
	}
}
