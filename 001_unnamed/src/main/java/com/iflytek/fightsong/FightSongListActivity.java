/*
 * Screen that shows the user's fight-song record, the current arena card and a list fragment, with
 * a title-bar button that opens the ranking. initViews registers on the application event bus,
 * binds the header views and commits a FightSongListFragment; onDestroy unregisters. The
 * autoReqPage flag is read when the screen is created and again on each new intent. Later resumes
 * pass it to the fragment's presenter through setLoading, while pendingPageReq makes the first
 * resume after initViews skip that call. A room-reset event sends the user back to the main screen
 * and closes this one.
 */
package com.iflytek.fightsong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.fightsong.rank.FightSongRankListActivity;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.torbevo.kalaok.controller.RoomResetEventMsg;
import com.torbevo.kalaok.views.CircleImageView2;
import com.torbevo.kalaok.views.HintView;

import unnamed.FightRecordOpenListener;
import unnamed.ImageLoaderHelper;
import unnamed.PkRecordOpenListener;
import unnamed.PkShakeOpenListener;

public class FightSongListActivity extends AbsTitleRightActivity {

    HintView hintView;

    /**
     * Intent extra key for whether a resumed page should request its list; a missing value is read
     * as true.
     */
    private static String autoReqPageKey = "isAutoReqPage";

    public static void start(Context context, boolean autoReqPage) {
        Intent intent = new Intent(context, FightSongListActivity.class);
        intent.putExtra(autoReqPageKey, autoReqPage);
        context.startActivity(intent);
    }

    /**
     * Shortcut that always asks for the automatic list request.
     */
    public static void startDefault(Context context) {
        start(context, true);
    }

    /**
     * Set in initViews and cleared at the end of every onResume, so only the first resume after
     * creation skips setLoading.
     */
    private boolean pendingPageReq;
    private boolean autoReqPage;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent to this running screen replaces the flag, and the next onResume consumes
        // it.
        autoReqPage = intent.getBooleanExtra(autoReqPageKey, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On any later resume the stored flag goes to the presenter once and is then reset to
        // true. For example, start(ctx, false) delivered through onNewIntent gives
        // setLoading(false) on that resume and setLoading(true) on the one after. This needs the
        // fragment's setupListView to have created adapter3 already.
        if (!pendingPageReq) {
            fragment.adapter3.setLoading(autoReqPage);
            autoReqPage = true;
            pendingPageReq = false;
        }
        pendingPageReq = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering RoomResetEventMsg
        // to a destroyed screen.
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    /**
     * Called by the event bus on the main thread when the room is reset; it opens the main screen
     * and finishes this one.
     */
    public void onEventMainThread(RoomResetEventMsg msg) {
        NewMainActivity.start((Context) this);
        finish();
    }

    @Override
    protected final int getRightLayoutId() {
        return R.layout.title_add_btn;
    }

    @Override
    protected final boolean isRightVisible() {
        return true;
    }

    @Override
    protected final void initViews(View view) {
        KtvApplication.getInstance().eventBus.register(this);

        //首次 onResume 时不重复加载列表
        pendingPageReq = true;
        // Uses the same default, true, as onNewIntent.
        autoReqPage = getIntent().getBooleanExtra(autoReqPageKey, true);

        // Assigned before the fragment is committed below, because the fragment's createHintView
        // returns this view instead of building its own.
        hintView = (HintView) view.findViewById(R.id.hint_layout);

        rankLayout = (RelativeLayout) view.findViewById(R.id.rank_record);
        pkTitleText = (TextView) view.findViewById(R.id.pk_title);
        avatarView = (CircleImageView2) view.findViewById(R.id.user_header2);
        winCountText = (TextView) view.findViewById(R.id.winCount);
        lostCountText = (TextView) view.findViewById(R.id.lostCount);
        fullWinCountText = (TextView) view.findViewById(R.id.fullWinCount);

        user1Avatar = (ImageView) view.findViewById(R.id.user1_avatar);
        user1Name = (TextView) view.findViewById(R.id.user1_name);
        user2Avatar = (ImageView) view.findViewById(R.id.user2_avatar);
        user2Name = (TextView) view.findViewById(R.id.user2_name);

        songNameText = (TextView) view.findViewById(R.id.pk_song_name);
        arenaCard = view.findViewById(R.id.arena_card);

        //点击个人头像
        avatarView.setOnClickListener(new FightRecordOpenListener(this));
        rankLayout.setOnClickListener(new PkRecordOpenListener(this));

        //插入fragment
        fragment = new FightSongListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_fragment_layout, fragment)
                .commit();

        arenaCard.setOnClickListener(new PkShakeOpenListener(this));
    }

    @Override
    protected final void onRightClick() {
        FightSongRankListActivity.start((Context) this);
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fight_song_list_activity;
    }

    @Override
    protected final String getTitleText() {
        return "斗歌";
    }

    @Override
    protected final void initRightViews(View container) {
        TextView rightTextView = (TextView) container.findViewById(R.id.right_bar);
        rightTextView.setText("排行榜");
    }

    @Override
    protected final String getPageName() {
        return "斗歌列表界面";
    }

    /**
     * Public for onResume and the static accessor; it stays null until initViews runs.
     */
    public FightSongListFragment fragment;

    public static FightSongListFragment getFragment(FightSongListActivity activity) {
        return activity.fragment;
    }

    private RelativeLayout rankLayout;
    public TextView pkTitleText;
    //当前用户头像
    public CircleImageView2 avatarView;

    public TextView winCountText;
    //失败次数
    public TextView lostCountText;

    //连胜次数
    public TextView fullWinCountText;

    private View arenaCard;
    private ImageView user1Avatar;
    private TextView user1Name;
    private ImageView user2Avatar;
    private TextView user2Name;
    private TextView songNameText;

    /**
     * A null arena hides the card; any other arena shows it with the song name and up to two
     * users.
     */
    public final void showArena(ArenaList arena) {
        if (arena == null) {
            arenaCard.setVisibility(View.GONE);
        } else {
            arenaCard.setVisibility(View.VISIBLE);
            songNameText.setText(arena.getSongName());
            // Only the first two users fill the two slots, and further entries are ignored. With a
            // null or shorter list, the unused slots keep whatever they showed before.
            if (arena.getUsers() != null) {
                for (int i = 0; i < arena.getUsers().size(); i++) {
                    switch (i) {
                        case 0:
                            // Avatars that fail to load fall back to the default portrait
                            // drawable.
                            ImageLoaderHelper.getInstance().displayImage(arena.getUsers().get(i).getAvatar(), user1Avatar, R.drawable.name_portrait_default);
                            user1Name.setText(arena.getUsers().get(i).getUsername());
                            break;
                        case 1:
                            ImageLoaderHelper.getInstance().displayImage(arena.getUsers().get(i).getAvatar(), user2Avatar, R.drawable.name_portrait_default);
                            user2Name.setText(arena.getUsers().get(i).getUsername());
                            break;
                    }
                }
            }
        }
    }

}
