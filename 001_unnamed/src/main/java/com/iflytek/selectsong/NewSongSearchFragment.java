/*
 * A text song search screen built on BaseSearchFragment. doSearch sends a paged searchSong
 * request, optionally behind a loading dialog, and NewSongSearchCallback receives the response.
 * While searchFlag is false, list taps are treated as taps on the keyword history stored in the
 * remember_table preferences: one row clears the history and other rows search a stored keyword
 * again. The right button opens voice search and passes on the optional click listener from the
 * arguments. Static accessors expose inherited and private state (page, loading flag, dialog,
 * lists) to the helper listener and callback classes.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.picksong.BaseSearchFragment;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;

import java.util.ArrayList;

import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SearchBackClickListener;
import unnamed.SearchFocusRunnable;
import unnamed.SearchSingerTextItem;
import unnamed.SearchTouchListener;
import unnamed.SignedRequest;
import unnamed.NewSongSearchCallback;
import unnamed.TextSearchSongCategory;
import unnamed.UserSession;

public class NewSongSearchFragment extends BaseSearchFragment {

    /**
     * Result rows use the text-search category and the listener from the arguments, which may be
     * null.
     */
    public final SearchSingerTextItem createSingerTextItem(SearchSingerTextInfo singerTextInfo) {
    	return new SearchSingerTextItem(activity, singerTextInfo, new TextSearchSongCategory(), clickListener);
    }

    /**
     * Read from the searchConditionListener argument; null when the fragment has no arguments.
     */
    private IPkCustomClickSongListener clickListener;

    @Override
    public final void initLeftButton() {
        leftButton.setImageResource(R.drawable.common_back_selector);
        leftButton.setOnClickListener(new SearchBackClickListener(this));
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        super.initContentView(contentView, inflater);

        Bundle args = getArguments();

        if (args != null) {
            // Throws ClassCastException if the stored value is not an IPkCustomClickSongListener.
            clickListener = (IPkCustomClickSongListener) args.getSerializable("searchConditionListener");
        }

        Handler handler = new Handler();
        // Posting the focus runnable makes it run after initContentView returns, not during the
        // view setup.
        handler.post(new SearchFocusRunnable(this));

        contentView.findViewById(R.id.historyLabel).setVisibility(View.GONE);
        DateUtils.attachTouchListener(contentView, contentView.findViewById(R.id.searchEdit), new SearchTouchListener(this));
    }// initContentView FIN

    @Override
    public final String getTitleText() {
        return getString(R.string.song_search);
    }

    @Override
    public final void initList() {
        super.initList();

        rightButton.setImageResource(R.drawable.voice_search_selector);
        rightButton.setPadding(DensityUtils.dpToPx(activity, 10.0F),
                               0,
                               DensityUtils.dpToPx(activity, 10.0F),
                               0);

        rightButton.setOnClickListener(this);

        // historyPrefs points at the same remember_table file that onItemClick clears.
        historyPrefs = activity.getSharedPreferences("remember_table", Context.MODE_PRIVATE);
        hintView.setText(R.string.hot_query);

        // Suggestions load last, after historyPrefs and the hint text are set.
        loadSuggestions();
    }// initList FIN

    /**
     * Records whether the latest doSearch showed the dialog; the callback reads it through
     * isShowingDialog.
     */
    private boolean showingDialog = false;

    /**
     * While false, list taps go to the history branch of onItemClick; it is changed from outside
     * through setSearchFlag.
     */
    private boolean searchFlag = false;

    public static BaseFragmentActivity getSearchContext(NewSongSearchFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity getHostActivity(NewSongSearchFragment fragment) {
        return fragment.activity;
    }

    public static EditText getSearchEditText(NewSongSearchFragment fragment) {
        return fragment.searchInput;
    }

    public static EditText getInputField(NewSongSearchFragment fragment) {
        return fragment.searchInput;
    }

    public static void setLoading(NewSongSearchFragment fragment, boolean loading) {
        fragment.mLoading = loading;
    }

    /**
     * The LoadingDialog lives in the inherited searchRequest field and is created on first use by
     * doSearch.
     */
    public static LoadingDialog getProgressDialog(NewSongSearchFragment fragment) {
        return fragment.searchRequest;
    }

    public static ProgressBar getProgressBar(NewSongSearchFragment fragment) {
        return fragment.progressBar;
    }

    public static void setSearchFlag(NewSongSearchFragment fragment, boolean searchFlag) {
        fragment.searchFlag = searchFlag;
    }

    public static int getPageNumber(NewSongSearchFragment fragment) {
        return fragment.mCurrPage;
    }

    public static void incrementPageNumber(NewSongSearchFragment fragment) {
        fragment.mCurrPage++;
    }

    public static ArrayList<ListItem> getSongList(NewSongSearchFragment fragment) {
        return fragment.resultItems;
    }

    public static ListView getListView(NewSongSearchFragment fragment) {
        return fragment.listView;
    }

    public static View getFooterView(NewSongSearchFragment fragment) {
        return fragment.footerView;
    }

    public static void refreshResults(NewSongSearchFragment fragment, boolean visible) {
        fragment.setFooterVisible(visible);
    }

    public static MessageAdapter getResultAdapter(NewSongSearchFragment fragment) {
        return fragment.resultAdapter;
    }

    public static boolean isShowingDialog(NewSongSearchFragment fragment) {
        return fragment.showingDialog;
    }

    public static TextView getTitleView(NewSongSearchFragment fragment) {
        return fragment.hintView;
    }

    /**
     * Returns the inherited detached field.
     */
    public static boolean isSearchEnabled(NewSongSearchFragment fragment) {
        return fragment.detached;
    }

    @Override
    public final void doSearch(String query, boolean hasDialog, boolean clear) {
        // The dialog, its message and the hidden hint are applied on every call, even when
        // mLoading is set and no request is sent.
        showingDialog = hasDialog;
        if (searchRequest == null) {
            searchRequest = new LoadingDialog(activity);
        }

        searchRequest.setMessage(activity.getString(R.string.dialog_loading));

        hintView.setVisibility(View.GONE);

        if (hasDialog) {
            searchRequest.show();
        }

        if (!mLoading) {
            // clear == false resets to page 1 and hides the progress bar; true keeps mCurrPage and
            // shows the bar. For example, doSearch("abc", true, false) shows the dialog and sends
            // page 1.
            if (!clear) {
                mCurrPage = 1;
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

            lastKeyword = query;

            // mLoading blocks further requests until the callback side resets it through
            // setLoading.
            mLoading = true;

            final SignedRequest request = new SignedRequest("searchSong");

            // canEvaluating is sent only inside a room, and only when a click listener exists.
            if (UserSession.hasRoom()) {
                request.putString("ktvCode", UserSession.currentRoom.ktvCode);
                request.putString("roomCode", UserSession.currentRoom.roomCode);
                if (null != clickListener) {
                    request.putString("canEvaluating", clickListener.canEvaluatingValue());
                }
            }

            // The page goes out as an int here.
            request.putInt("page", mCurrPage);
            request.putString("text", query);
            AppServerClient.send(request, searchCallback);            
        }
    }// search FIN

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // The clear check runs first. Otherwise position 0 does nothing, and any other position
        // reads historyKeywords at position - 1.
        if (!searchFlag) {
            // the item right after the history entries clears the history
            if (null != historyKeywords && null != activity
                    && historyKeywords.size() == position + 1 - listView.getHeaderViewsCount()) {
                // Clears both the stored preferences and the in-memory list, then hides the footer
                // and refreshes the suggestion list.
                activity.getSharedPreferences("remember_table", Context.MODE_PRIVATE).edit().clear().commit();
                historyKeywords.clear();
                setFooterVisible(false);
                suggestionAdapter.notifyDataSetChanged();
            } else if (position != 0 && null != historyKeywords) {
                keyword = historyKeywords.get(position - 1);
                // keyword is stored before searchKeyword runs with true.
                searchKeyword(keyword, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == rightButton) {
            // The keyboard is hidden first. The launch is skipped if the fragment is detached or
            // has no activity.
            DateUtils.hideKeyboard(activity);

            if (!isDetached() && null != getActivity()) {
                if (null == clickListener) {
                    // Without a listener the plain start is used, so no listener reaches
                    // VoiceSearchSongActivity.
                    VoiceSearchSongActivity.start(activity);
                } else {
                    VoiceSearchSongActivity.start(activity, clickListener);
                }
            }
        }
    }

    /**
     * Field initializers run at construction, so this callback exists before doSearch can be
     * called, even though it is declared after the methods.
     */
    private HttpResultCallback searchCallback = new NewSongSearchCallback(NewSongSearchFragment.this);
}
