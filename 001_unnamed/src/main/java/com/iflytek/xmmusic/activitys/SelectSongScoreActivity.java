/*
 * Lists singers whose songs can be rated, one page at a time, and opens SongListBySingerActivity
 * for the chosen singer with the category given at start. loadSongs builds the singerList request
 * from the current page, the optional letter filter and, when a room is joined, the room codes.
 * The callback and listener objects built with this activity read and change page, letter and
 * loading through the static helpers, and call reload to fetch again. The loading flag lets only
 * one request run until resetLoading clears it.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.base.parser.net.RequestCacheUtils;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.WindowHintView;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.AppServerClient;
import unnamed.ItemSelectListener;
import unnamed.SingerItem;
import unnamed.SingerListCallback;
import unnamed.SelectSongScoreRefresher;
import unnamed.SongSetClickListener;
import unnamed.UserSession;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.ScrollListener;
import unnamed.Refreshable;
import unnamed.SortDialog;
import unnamed.SongCategory;

/**
 * 可评分的歌手列表页面
 * 
 */
public class SelectSongScoreActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    public ArrayList<ListItem> songs;

    private MessageAdapter songAdapter;

    private ListView listView;

    private View sortView;
    
    private WindowHintView hintView;

    private Button backButton;

    private TextView titleView;

    private Button rightButton;
    
    private SortDialog sortDialog;

    private SongCategory category;
    
    private boolean loading = false;
    
    /**
     * Letter filter for the request; when null, no letter parameter is sent.
     */
    private String letter = null;

    public static int resetPage(SelectSongScoreActivity activity, int page)
    {
        activity.page = 1;
        return 1;
    }

    public static String setLetter(SelectSongScoreActivity activity, String letter)
    {
        activity.letter = letter;
        return letter;
    }

    public static void reload(SelectSongScoreActivity activity)
    {
        activity.loadSongs();
    }

    public static boolean resetLoading(SelectSongScoreActivity activity, boolean loading)
    {
        activity.loading = false;
        return false;
    }

    public static int getPage(SelectSongScoreActivity activity)
    {
        return activity.page;
    }

    public static WindowHintView getHintView(SelectSongScoreActivity activity)
    {
        return activity.hintView;
    }

    public static ListView getListView(SelectSongScoreActivity activity)
    {
        return activity.listView;
    }

    public static MessageAdapter getSongAdapter(SelectSongScoreActivity activity)
    {
        return activity.songAdapter;
    }

    // 返回当前页码后页码加一
    public static int nextPage(SelectSongScoreActivity activity)
    {
        return activity.page++;
    }

    @Override
    protected void onCreate()
    {
        setContentView(R.layout.activity_song_score_select);
        Bundle bundle = getIntent().getExtras();

        // Without extras, category stays null and is passed on as null when a singer is opened.
        if ( bundle != null )
            category = (SongCategory) bundle.getSerializable("songCategory");
    }

    public static void start(Context context, SongCategory category)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("songCategory", (Serializable) category);

        Intent intent = new Intent(context, SelectSongScoreActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews()
    {
        listView = (ListView) findViewById(R.id.song_lv);
        sortView = findViewById(R.id.sort_category);
        hintView = (WindowHintView) findViewById(R.id.ad_hint_view);
        backButton = (Button) findViewById(R.id.back_btn);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(getString(R.string.singer_ranking_title));
        rightButton = (Button) findViewById(R.id.right_btn);
        rightButton.setVisibility(View.GONE);
        findViewById(R.id.center_layout).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners()
    {
        listView.setOnItemClickListener(this);
        moreView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        hintView.setHintClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initParams()
    {
        findViewById(R.id.right_btn).setVisibility(View.GONE);
        songs = new ArrayList<ListItem>();
        songAdapter = new MessageAdapter(songs);
        // The footer is added before setAdapter, the order ListView required on older platforms.
        addListFooter(listView);
        listView.setAdapter(songAdapter);
        ScrollListener scrollWrapper = new ScrollListener(scrollListener);
        listView.setOnScrollListener(scrollWrapper);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume with an empty list loads data; later resumes only redraw the existing
        // rows.
        if ( songs.size() == 0 )
        {
            loadSongs();
        }
        else
        {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    private void loadSongs()
    {
        // The more bar is shown and the hint hidden even when a request is already running.
        moreBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        if ( !loading )
        {
            loading = true;
            MoreBgView.switchSelectMcShow(moreView, listView, songAdapter, page, songs.size());
            SignedRequest request = new SignedRequest("singerList");
            // Room codes are sent only while a room is joined.
            if ( UserSession.hasRoom() )
            {
                request.putString("ktvCode", UserSession.currentRoom.ktvCode);
                request.putString("roomCode", UserSession.currentRoom.roomCode);
            }
            request.putString("canEvaluating", "1");
            if ( letter != null )
                request.putString("letter", letter);
            request.putInt("page", page);
            // Page 1 goes through the long-lived read/write request cache; later pages are sent
            // without a cache type.
            if(1 == page)
                AppServerClient.send(request, RequestCacheUtils.RequestType.CACHE_RW_LONG, null, requestCallback);
            else
                AppServerClient.send(request, requestCallback);
        }
    }

    private Refreshable scrollListener = new SelectSongScoreRefresher(this);

    private HttpResultCallback requestCallback = new SingerListCallback(this);
    

    private ItemSelectListener sortCallback = new SongSetClickListener(this);
    

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Rows at or past songs.size() are the list footer, so taps there are ignored.
        if ( position < songs.size())
        {
            SingerItem item = (SingerItem) songs.get(position);
            SongListBySingerActivity.launch(context, item.singer.singerName, item.singer.pic, "1", category);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // The hint's button and the more view both start another load with the current page and
        // letter.
        if ( v == hintView.hintButton || v == moreView )
        {
            loadSongs();
        }
        else if ( v == sortView )
        {
            // The sort dialog is made once and reused; its listener is set again before each show.
            if(sortDialog == null)
                sortDialog = new SortDialog(this);
            sortDialog.listener = sortCallback;
            sortDialog.show();
        }
        else if ( v == backButton )
        { // 返回按钮
            finish();
        }
    }

    @Override
    protected String getTagForSunFlower()
    {
        return "评分歌曲列表";
    }

}
