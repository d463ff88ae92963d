/*
 * One row of a topic song list, showing the song's cover, name, singer, a difficulty badge, up to
 * five stars and a request button. Clicking the button hands the song to clickListener, which is a
 * DefaultReqSongClick unless replaced. That default either shows a progress message and runs a
 * SongRequestTask for this item, or shows the logout dialog when UserSession reports no room. The
 * item keeps the holder from its latest bindView and an enabled flag, so each bind reapplies the
 * last button state.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import unnamed.BaseListItem;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.SongCategory;
import unnamed.SongRequestTask;
import unnamed.TaskRunner;
import unnamed.UserSession;
import unnamed.TopicSongViewHolder;

public class TopicSongItem extends BaseListItem implements View.OnClickListener
{
    /**
     * Set by bindView and null until then, so setButtonEnabled must not run before the first bind.
     */
    private TopicSongViewHolder viewHolder;
    private SingerTextInfo songInfo;
    /**
     * Kept apart from the button so a rebind restores it.
     */
    private boolean enabled = true;
    /**
     * DefaultReqSongClick uses this for the progress message and the logout dialog, so it must be
     * non-null before a click reaches the default listener.
     */
    public BaseFragmentActivity activity;
    public IPkCustomClickSongListener clickListener;
    private SongCategory reqHandler;
    
    public static SingerTextInfo getSongInfo(TopicSongItem item)
    {
        return item.songInfo;
    }
    
    public static SongCategory getReqHandler(TopicSongItem item)
    {
        return item.reqHandler;
    }
    
    /**
     * Stores the flag and updates the button at once, which needs a prior bindView.
     */
    public static void setItemEnabled(TopicSongItem item, boolean enabled)
    {
        item.setButtonEnabled(enabled);
    }
    
    public TopicSongItem(SingerTextInfo info)
    {
        // Leaves activity and reqHandler null, so with the default listener a caller must assign
        // activity before any click.
        this(null, info, null);
    }
    
    public TopicSongItem(BaseFragmentActivity activity, SingerTextInfo info, SongCategory reqHandler)
    {
        songInfo = info;
        this.activity = activity;
        this.reqHandler = reqHandler;
        // Each item gets its own default listener bound to it; the public field can be replaced
        // afterwards.
        clickListener = new DefaultReqSongClick(this);
    }

    @Override
    public final View createView(Context context, ViewGroup parent)
    {
        // Inflated without a parent, so layout parameters on the row's root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.topic_list_item, null);
    }

    @Override
    public final Object createHolder(View view)
    {
        TopicSongViewHolder vh = new TopicSongViewHolder();
        vh.coverImage = (ImageView) view.findViewById(R.id.sli_cover_iv);
        vh.nameText = (TextView) view.findViewById(R.id.common_song_item_song_name_tv);
        vh.singerText = (TextView) view.findViewById(R.id.sli_singer_tv);
        vh.actionButton = (Button) view.findViewById(R.id.sli_request_button);
        vh.timeText = (TextView) view.findViewById(R.id.sli_time_tv);
        vh.badgeImage = (ImageView) view.findViewById(R.id.slv_badge_iv);
        vh.starImages[0] = (ImageView) view.findViewById(R.id.common_song_item_song_star1_iv);
        vh.starImages[1] = (ImageView) view.findViewById(R.id.common_song_item_song_star2_iv);
        vh.starImages[2] = (ImageView) view.findViewById(R.id.common_song_item_song_star3_iv);
        vh.starImages[3] = (ImageView) view.findViewById(R.id.common_song_item_song_star4_iv);
        vh.starImages[4] = (ImageView) view.findViewById(R.id.common_song_item_song_star5_iv);
        vh.rootView = view.findViewById(R.id.sli_inc);
        return vh;
    }

    @Override
    public void bindView(View view, Object holder, int position, ViewGroup parent)
    {
        bindView(view, (TopicSongViewHolder) holder, position, parent);
    }

    public void bindView(View view, TopicSongViewHolder viewHolder, int position, ViewGroup parent)
    {
        this.viewHolder = viewHolder;
        // The listener is this item, so a recycled row's button acts for whichever item bound it
        // last.
        viewHolder.actionButton.setOnClickListener(this);
        ImageLoaderHelper.getInstance().displayImage(songInfo.avatar, viewHolder.coverImage, R.drawable.video_default_album);
        viewHolder.nameText.setText(songInfo.songName);
        viewHolder.singerText.setText(songInfo.singer);
        setButtonEnabled(enabled);
        if (songInfo.difficulty > 0)
        {
            viewHolder.badgeImage.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.badgeImage.setVisibility(View.GONE);
        }
        // Example: difficulty 3 shows stars 0, 1 and 2 and hides 3 and 4. A value of 5 or more
        // shows all five, and zero or less hides all of them along with the badge.
        for (int i = 0; i < 5; i++)
        {
            viewHolder.starImages[i].setVisibility(i < songInfo.difficulty ? View.VISIBLE : View.GONE);
        }
        // 第一个条目不显示该视图
        if (position == 0)
        {
            viewHolder.rootView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Only the request button is handled; clicks on other views do nothing.
            case R.id.sli_request_button:
                if (clickListener != null)
                {
                    clickListener.onClickSongClick(songInfo);
                }
        }
    }

    private void setButtonEnabled(boolean enabled)
    {
        this.enabled = enabled;
        viewHolder.actionButton.setEnabled(enabled);
    }

    public static class DefaultReqSongClick implements IPkCustomClickSongListener
    {
        final TopicSongItem topicSongItem;

        public DefaultReqSongClick(TopicSongItem topicSongItem)
        {
            this.topicSongItem = topicSongItem;
        }

        @Override
        public void onClickSongClick(SingerTextInfo singerInfo)
        {
            // Runs the request for the item this listener was built with, not for the singerInfo
            // argument.
            if (UserSession.hasRoom())
            {
                topicSongItem.activity.showProgressById(R.string.label_order_song);
                TaskRunner taskRunner = new TaskRunner();
                SongRequestTask reqSongTask = new SongRequestTask(topicSongItem);
                taskRunner.executeWithCallback(reqSongTask);
            }
            else
            {
                KtvHelper.showLogoutDialog(topicSongItem.activity);
            }
        }

        @Override
        public String canEvaluatingValue()
        {
            return "";
        }
    }
}
