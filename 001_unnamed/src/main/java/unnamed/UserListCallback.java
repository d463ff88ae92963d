package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.Iterator;

public final class UserListCallback
	implements HttpResultCallback
{
	/**
	 * Holds the last result used for a rebuild. A later response with an equal body is skipped,
	 * which avoids refilling an unchanged list.
	 */
	private BaseResultJson lastResult;
	private CompUserActivity activity;

	public UserListCallback(CompUserActivity paramCompUserActivity)
	{
		this.activity = paramCompUserActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinishing();
	}

	@Override
	public final boolean isSuccess(BaseResultJson paramBaseResultJson)
	{
		return paramBaseResultJson.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson paramBaseResultJson, boolean paramBoolean, Object paramObject)
	{
		// The loading view and flag are reset before parsing, so a parse failure cannot leave them
		// showing.
		this.activity.loadingView.setVisibility(View.GONE);
		CompUserActivity.resetLoading(this.activity, false);
		try
		{
			// A non-100 code always forces a rebuild. The user list is cleared and refilled from
			// whatever that body parses to.
			if (paramBaseResultJson.code != 100)
				this.lastResult = null;
			if ((this.lastResult == null) || (!paramBaseResultJson.body.equals(this.lastResult.body)))
			{
				this.lastResult = paramBaseResultJson;
				this.activity.users.clear();
				this.activity.adapter.notifyDataSetChanged();
				Iterator<KtvPersosnInfo> localIterator = paramBaseResultJson.getListBody(KtvPersosnInfo.class).iterator();
				while (localIterator.hasNext())
				{
					KtvPersosnInfo localKtvPersosnInfo = localIterator.next();
					MemberListAdapter localMemberListAdapter = new MemberListAdapter(this.activity, this.activity.adapter);
					localMemberListAdapter.person = localKtvPersosnInfo;
					this.activity.users.add(localMemberListAdapter);
				}
				this.activity.adapter.notifyDataSetInvalidated();
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		// This runs even after a caught exception, so the hint always reflects the code and the
		// users left in the list.
		this.activity.hintView.updateState(CompUserActivity.class, 1, 2, paramBaseResultJson.code, this.activity.users.size());
	}
}
