/*
 * A voice song search screen: a speech recognizer is started and stopped from the mic button, and
 * text handed to search is sent as a paged searchSong request whose results fill a list. Many
 * public static accessors expose private fields and methods, so helper classes (retry, scroll,
 * animation, recognizer and search callbacks) can read and change the fragment's state. searchFlag
 * guards against overlapping requests: search sets it, and clearSearchingFlag exists to reset it.
 * page starts at 1; page 1 clears the list, while other pages keep the current rows. setPanelState
 * switches the listening animations, and onResume always cancels recognition.
 */
package com.iflytek.selectsong;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.reqsong.category.ReqVoiceSearchSingerCategory;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechUser;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.picksong.BaseSongTitleFragment;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.DateUtils;
import unnamed.FinishClickListener;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.SearchSingerTextItem;
import unnamed.SignedRequest;
import unnamed.SingerSearchCallback;
import unnamed.UserSession;
import unnamed.VoiceAnimationListener;
import unnamed.VoiceRecognizerListener;
import unnamed.VoiceSelectRetryListener;
import unnamed.VoiceSpeechListener;

public class NewSelectSongVoiceFragment extends BaseSongTitleFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Recognizer app id. It stays null until initList sets it, so recognizer creation and login
     * depend on initList having run.
     */
    private String appId = null;

    private SpeechRecognizer recognizer;
    private ListView listview;
    private ImageView btn_search;
    private ImageView micIcon;
    private TextView tipText;
    private ImageView closeImg;
    private Animation slideIn;
    private Animation slideOut;
    private Animation recordAnim;
    private Animation micIconBack;
    private Animation micIconBig;
    private ImageView voiceImg;

    private WindowHintView hintView;
    /**
     * The last text passed to search. Retry and load-more reuse it, and they do nothing while it
     * is null.
     */
    private String searchText = null;
    /**
     * True while a request is outstanding. Until it is reset through clearSearchingFlag, every
     * later search call is ignored.
     */
    private boolean searchFlag = false;
    /**
     * Backing list that the adapter is built on; helpers reach it through getSongList.
     */
    private ArrayList<ListItem> songList;
    private MessageAdapter adapter;

    /**
     * 1-based page number sent with each request; the value 1 marks a fresh search that clears the
     * old results.
     */
    private int page = 1;

    private IPkCustomClickSongListener clickListener;

    private TextView voiceErrText;
    /**
     * Whether the panel is in the listening state. setPanelState animates only when this changes,
     * and the mic button uses it to choose between stopping and starting.
     */
    private boolean listening = false;
    private TextView pleaseSay;

    /**
     * Wrapped in a ScrollListener in initContentView and set on the list, so scroll events reach
     * VoiceSelectRetryListener.
     */
    private Refreshable scrollListener = new VoiceSelectRetryListener(NewSelectSongVoiceFragment.this);

    /**
     * Receives the response of every searchSong request that search sends.
     */
    private HttpResultCallback searchCallback = new SingerSearchCallback(NewSelectSongVoiceFragment.this);

    /**
     * Sets searchFlag to the given value; passing false lets the next search call go through.
     */
    public static void clearSearchingFlag(NewSelectSongVoiceFragment fragment, boolean searching) {
        fragment.searchFlag = searching;
    }

    public static View getEmptyView(NewSelectSongVoiceFragment fragment) {
        return fragment.footerView;
    }

    public static ListView getListView(NewSelectSongVoiceFragment fragment) {
        return fragment.listview;
    }

    public static MessageAdapter getAdapter(NewSelectSongVoiceFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(NewSelectSongVoiceFragment fragment) {
        return fragment.page;
    }

    public static void incrementPage(NewSelectSongVoiceFragment fragment) {
        fragment.page++;
    }

    public static void resetPage(NewSelectSongVoiceFragment fragment, int page) {
        fragment.page = page;
    }

    public static ArrayList<ListItem> getSongList(NewSelectSongVoiceFragment fragment) {
        return fragment.songList;
    }

    public static WindowHintView getHintView(NewSelectSongVoiceFragment fragment) {
        return fragment.hintView;
    }

    /**
     * getLoadingText and getHintText both return the same emptyText view.
     */
    public static TextView getLoadingText(NewSelectSongVoiceFragment fragment) {
        return fragment.emptyText;
    }

    public static TextView getHintText(NewSelectSongVoiceFragment fragment) {
        return fragment.emptyText;
    }

    public static TextView getStatusText(NewSelectSongVoiceFragment fragment) {
        return fragment.pleaseSay;
    }

    public static ImageView getSideIconView(NewSelectSongVoiceFragment fragment) {
        return fragment.voiceImg;
    }

    public static Animation getSlideInAnim(NewSelectSongVoiceFragment fragment) {
        return fragment.slideIn;
    }

    public static Animation getSlideOutAnim(NewSelectSongVoiceFragment fragment) {
        return fragment.slideOut;
    }

    public static BaseFragmentActivity getMainActivity(NewSelectSongVoiceFragment fragment) {
        return fragment.activity;
    }

    public static String getSearchText(NewSelectSongVoiceFragment fragment) {
        return fragment.searchText;
    }

    public static void searchFor(NewSelectSongVoiceFragment fragment, String text) {
        fragment.search(text);
    }

    public static void applyPanelState(NewSelectSongVoiceFragment fragment, int visibility) {
        fragment.setPanelState(visibility);
    }

    public static void stopAndReset(NewSelectSongVoiceFragment fragment) {
        fragment.stopListening();
    }

    /**
     * Returns the inherited detached field.
     */
    public static boolean isLoadMoreEnabled(NewSelectSongVoiceFragment fragment) {
        return fragment.detached;
    }

    /**
     * Applies one visibility to all six voice-panel views at once, without running the animations
     * that setPanelState starts.
     */
    public static void setVoicePanelVisibility(NewSelectSongVoiceFragment fragment, int visibility) {
        fragment.tipText.setVisibility(visibility);
        fragment.micIcon.setVisibility(visibility);
        fragment.voiceErrText.setVisibility(visibility);
        fragment.closeImg.setVisibility(visibility);
        fragment.pleaseSay.setVisibility(visibility);
        fragment.voiceImg.setVisibility(visibility);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_song_voice_new;
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        super.initContentView(contentView, inflater);

        Bundle args = getArguments();

        // Arguments are optional. Without them clickListener stays null, and search then leaves
        // out canEvaluating.
        if (args != null) {
            // Throws ClassCastException if the stored Serializable is not an
            // IPkCustomClickSongListener.
            clickListener = (IPkCustomClickSongListener) args.getSerializable("searchConditionListener");

        }

        btn_search = (ImageView) contentView.findViewById(R.id.iv_search);
        listview = (ListView) contentView.findViewById(R.id.lv_voice_select_song);
        tipText = (TextView) contentView.findViewById(R.id.tv_tip);
        closeImg = (ImageView) contentView.findViewById(R.id.iv_close);
        voiceErrText = (TextView) contentView.findViewById(R.id.tv_err_text);
        micIcon = (ImageView) contentView.findViewById(R.id.iv_mic_half);
        voiceImg = (ImageView) contentView.findViewById(R.id.iv_voice);
        pleaseSay = (TextView) contentView.findViewById(R.id.tv_say);

        hintView = (WindowHintView) contentView.findViewById(R.id.hintView);
        hintView.setBack(getResources().getColor(R.color.common_white_bg));

        listview.setDivider(new ColorDrawable());
        listview.setDividerHeight(0);
        ScrollListener scrollListener2 = new ScrollListener(scrollListener);

        listview.setOnScrollListener(scrollListener2);

        footerView.setBackgroundColor(getResources().getColor(R.color.common_white));
        progressContainer.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.voice_select_song_title);
    }

    @Override
    protected final void initList() {
        // The appId string is built here, before the login and createRecognizer calls below use
        // it.
        appId = "appid=YOUR_APP_ID";
        // Logs in only when the speech user is logged out; VoiceSpeechListener receives the login
        // result.
        if (SpeechUser.getUser().getLoginState() == SpeechUser.Login_State.Unlogin) {
            SpeechUser.getUser().login(activity, null, null, appId, new VoiceSpeechListener(this));
        }

        // The recognizer created here is later re-fetched and replaced by the click and stop
        // handlers.
        recognizer = SpeechRecognizer.createRecognizer(activity, appId);
        songList = new ArrayList<ListItem>();
        adapter = new MessageAdapter(songList);
        listview.setAdapter(adapter);

        slideIn = AnimationUtils.loadAnimation(activity, R.anim.voice_slide_in);
        slideOut = AnimationUtils.loadAnimation(activity, R.anim.voice_slide_out);
        recordAnim = AnimationUtils.loadAnimation(activity, R.anim.select_voice_item_record_alpha);
        micIconBack = AnimationUtils.loadAnimation(activity, R.anim.select_voice_btn_mic_small);
        micIconBig = AnimationUtils.loadAnimation(activity, R.anim.select_voice_btn_mic_big);
        // Each slide animation gets its own VoiceAnimationListener instance from
        // createAnimationListener.
        slideOut.setAnimationListener(createAnimationListener());
        slideIn.setAnimationListener(createAnimationListener());
    }

    @Override
    protected final void bindListeners() {
        btn_search.setOnClickListener(this);
        listview.setOnItemClickListener(this);
        footerView.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        hintView.setRetryListener(this);
    }

    private Animation.AnimationListener createAnimationListener() {
        return new VoiceAnimationListener(this);
    }

    /**
     * Does nothing while searchFlag is set. With page 1 it clears the list and shows the loading
     * text; with page 3, for example, it keeps the current rows and shows the next-page text. The
     * footer is updated after that, and then the request is sent.
     */
    private void search(String string) {
        if (!searchFlag) {
            searchText = string;
            hintView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            searchFlag = true;
            if (1 == page) {
                emptyText.setText(R.string.dialog_loading);
                songList.clear();
                adapter.notifyDataSetChanged();
            } else {
                emptyText.setText(R.string.txt_loading_next_page);
            }

            // The footer update uses the current page and the list size after any page-1 clear, so
            // on a fresh search it sees size 0.
            MoreBgView.updateFooter(footerView, listview, adapter, page, songList.size());

            final SignedRequest request = new SignedRequest("searchSong");

            // canEvaluating is nested inside the room check, so without a current room it is not
            // sent, even when a click listener exists.
            if (null != UserSession.currentRoom) {
                request.putString("ktvCode", UserSession.currentRoom.ktvCode);
                request.putString("roomCode", UserSession.currentRoom.roomCode);
                if (null != clickListener) {
                    request.putString("canEvaluating", clickListener.canEvaluatingValue());
                }
            }

            // The page is sent as a string. Moving to the next page is left to callers of
            // incrementPage and resetPage.
            request.putString("page", "" + page);
            request.putString("text", string);
            AppServerClient.send(request, searchCallback);
        }
    }

    /**
     * Builds one result row with the voice-search category and the click listener from the
     * arguments, which may be null.
     */
    public final SearchSingerTextItem createSingerTextItem(SearchSingerTextInfo singerTextInfo) {
    	return new SearchSingerTextItem(activity, singerTextInfo, new ReqVoiceSearchSingerCategory(), clickListener);
    }

    @Override
    public void onClick(View v) {
        // The retry view reruns the last search at the current page; if nothing has been searched
        // yet it does nothing.
        if (v == hintView.retryView) {
            if (searchText != null) {
                search(searchText);
            }
        }

        switch (v.getId()) {
        // A footer click repeats the stored search text at the current page.
        case R.layout.list_more:
            if (searchText != null) {
                search(searchText);
            }
            break;
        case R.id.iv_search:
            // The mic button does nothing while DateUtils.isAvailable() returns true.
            if (!DateUtils.isAvailable()) {
                if (listening) {
                    // If getRecognizer returns an instance, createRecognizer replaces it; if it
                    // returns null, the null check below skips stopping.
                    recognizer = SpeechRecognizer.getRecognizer();
                    if (null != recognizer) {
                        recognizer = SpeechRecognizer.createRecognizer(activity, appId);
                    }
                    if (null != recognizer) {
                        recognizer.stopListening();
                    }
                } else {
                    // The status text is cleared before a new listening session starts.
                    pleaseSay.setText("");
                    recognizer = SpeechRecognizer.getRecognizer();
                    if (null != recognizer) {
                        recognizer = SpeechRecognizer.createRecognizer(activity, appId);
                    }
                    if (null != recognizer) {
                        // Starts recognition with the "sms" argument, with VoiceRecognizerListener
                        // as the callback for this fragment.
                        recognizer.startListening(new VoiceRecognizerListener(this), "sms", null, null);
                    }
                }
            }
            break;
        case R.id.iv_close:
            stopListening();
        }
    }

    /**
     * Cancels any current recognition, using the same fetch-then-recreate steps as the mic
     * handler, then forces the panel back to its idle state.
     */
    private void stopListening() {
        recognizer = SpeechRecognizer.getRecognizer();
        if (null != recognizer) {
            recognizer = SpeechRecognizer.createRecognizer(activity, appId);
        }
        if (null != recognizer) {
            recognizer.cancel();
        }

        setPanelState(View.GONE);
    }

    /**
     * Only VISIBLE enters the listening state; any other value leaves it. Guarding on listening
     * keeps repeated calls from restarting the animations. For example, VISIBLE while listening is
     * false sets it to true, starts recordAnim, switches the icon to "on", slides tipText out and
     * enlarges voiceImg.
     */
    private void setPanelState(int visiable) {
        if (View.VISIBLE == visiable) {
            if (!listening) {
                listening = true;
                micIcon.startAnimation(recordAnim);
                btn_search.setImageResource(R.drawable.select_voice_on);
                tipText.startAnimation(slideOut);
                voiceImg.startAnimation(micIconBig);
            }
        } else {
            if (listening) {
                listening = false;
                micIcon.clearAnimation();
                btn_search.setImageResource(R.drawable.select_voice_off);
                tipText.startAnimation(slideIn);
                voiceImg.startAnimation(micIconBack);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume cancels recognition and resets the panel, so the screen always comes back
        // idle.
        stopListening();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected final String getPageName() {
        return "语音点歌页面";
    }

    @Override
    public final void initLeftButton() {
        leftButton.setImageResource(R.drawable.common_back_selector);
        // The back button is handled by FinishClickListener.
        leftButton.setOnClickListener(new FinishClickListener(this));
    }
}
