/*
 * Title fragment with a drawer button on the left and a voice button on the right. While attached,
 * it adds itself to the PendingTaskQueue singleton's pending list and receives onProgressChanged
 * calls that show or hide the title's refresh icon. onResume syncs the icon with hasPendingTasks
 * in case a change arrived while it was paused.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.view.View;

import unnamed.PendingTaskQueue;
import unnamed.ProgressAware;
import unnamed.TitleLeftClickListener;
import unnamed.MainTitleVoiceClickListener;

public abstract class BaseMainTitleFragment extends BaseTitleFragment implements
		ProgressAware
{
	@Override
	public final void initLeftButton()
	{
		leftButton.setImageResource(R.drawable.ic_drawer);
		leftButton.setOnClickListener(new TitleLeftClickListener(this));
	}

	@Override
	public final void initRightButton()
	{
		rightButton.setImageResource(R.drawable.ic_if_voice);
		rightButton.setOnClickListener(new MainTitleVoiceClickListener(this));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setProgressVisible(PendingTaskQueue.getInstance().hasPendingTasks());
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		PendingTaskQueue queue = PendingTaskQueue.getInstance();
		// The contains check stops a re-attach from registering the same fragment twice.
		if (this != null && !queue.pending.contains(this))
		{
			queue.pending.add(this);
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		PendingTaskQueue queue = PendingTaskQueue.getInstance();
		if (this != null && queue.pending.contains(this))
		{
			queue.pending.remove(this);
		}
	}

	@Override
	public final void onProgressChanged(boolean progressOn)
	{
		setProgressVisible(progressOn);
	}

	private void setProgressVisible(boolean progressOn)
	{
		// refreshIcon is null until onCreateView builds the title bar, so progress changes before
		// that are dropped; onResume catches up afterwards.
		if (refreshIcon != null)
		{
			if (progressOn)
			{
				refreshIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				refreshIcon.setVisibility(View.GONE);
			}
		}
	}
}
