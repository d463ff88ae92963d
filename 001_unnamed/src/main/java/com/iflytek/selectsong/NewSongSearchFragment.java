package com.iflytek.selectsong;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.ui.picksong.BaseSearchFragment;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;

import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.HttpClient2;
import unnamed.LoadingDialog;
import unnamed.ResultCallback2;
import unnamed.SearchBackClickListener;
import unnamed.SearchFocusRunnable;
import unnamed.SearchSingerTextItem;
import unnamed.SearchTouchListener;
import unnamed.SignedRequest;
import unnamed.SongSearchCallback2;
import unnamed.TextSearchSongCategory;
import unnamed.UserSession;

/**
 * Text song search. Query history is kept in the "remember_table" preferences, and the voice
 * button opens voice search.
 */
public class NewSongSearchFragment extends BaseSearchFragment {

    public final SearchSingerTextItem createSingerTextItem(SearchSingerTextInfo singerTextInfo) {
    	return new SearchSingerTextItem(activity, singerTextInfo, new TextSearchSongCategory(), clickListener);
    }

    private IPkCustomClickSongListener clickListener;

    @Override
    protected final void initLeftButton() {
        leftButton.setImageResource(R.drawable.common_back_selector);
        leftButton.setOnClickListener(new SearchBackClickListener(this));
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        super.initContentView(contentView, inflater);

        Bundle args = getArguments();

        if (args != null) {
            // Without arguments clickListener stays null. The voice button then starts voice
            // search without a listener, and no "canEvaluating" is sent.
            clickListener = (IPkCustomClickSongListener) args.getSerializable("searchConditionListener");
        }

        Handler handler = new Handler();
        // The posted runnable runs on this thread's looper after initContentView has returned, not
        // during it.
        handler.post(new SearchFocusRunnable(this));

        contentView.findViewById(R.id.historyLabel).setVisibility(View.GONE);
        DateUtils.attachTouchListener(contentView, contentView.findViewById(R.id.searchEdit), new SearchTouchListener(this));
    }// initContentView FIN

    @Override
    protected final String getTitle() {
        return getString(R.string.song_search);
    }

    @Override
    protected final void initData() {
        super.initData();

        voiceButton.setImageResource(R.drawable.voice_search_selector);
        voiceButton.setPadding(DensityUtils.dpToPx(activity, 10.0F),
                               0,
                               DensityUtils.dpToPx(activity, 10.0F),
                               0);

        voiceButton.setOnClickListener(this);

        rememberPrefs = activity.getSharedPreferences("remember_table", Context.MODE_PRIVATE);
        titleView.setText(R.string.hot_query);

        loadHistory();
    }// initData FIN

    private boolean showingDialog = false;

    @Override
    protected final void search(String query, boolean hasDialog, boolean clear) {
        showingDialog = hasDialog;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }

        progressDialog.setMessage(activity.getString(R.string.dialog_loading));

        titleView.setVisibility(View.GONE);

        if (hasDialog) {
            progressDialog.show();
        }

        // Calls made while loading is set send nothing, so loading must be cleared once the
        // response is handled.
        if (!loading) {
            if (!clear) {
                pageNumber = 1;
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

            lastQuery = query;

            loading = true;

            final SignedRequest request = new SignedRequest("searchSong");

            // Room codes go out only with a room. "canEvaluating" also needs a click listener.
            if (UserSession.hasRoom()) {
                request.putString("ktvCode", UserSession.currentRoom.ktvCode);
                request.putString("roomCode", UserSession.currentRoom.roomCode);
                if (null != clickListener) {
                    request.putString("canEvaluating", clickListener.canEvaluatingValue());
                }
            }

            request.putInt("page", pageNumber);
            request.putString("text", query);
            HttpClient2.send(request, searchCallback);            
        }
    }// search FIN

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        if (!searchFlag) {
            // the item right after the history entries clears the history
            if (null != historyList && null != activity
                    && historyList.size() == position + 1 - listView.getHeaderViewsCount()) {
                // commit() writes synchronously, so the stored history is gone before the
                // in-memory list is cleared.
                activity.getSharedPreferences("remember_table", Context.MODE_PRIVATE).edit().clear().commit();
                historyList.clear();
                refreshResults(false);
                adapter.notifyDataSetChanged();
            } else if (position != 0 && null != historyList) {
                selectedQuery = historyList.get(position - 1);
                searchKeyword(selectedQuery, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == voiceButton) {
            hideKeyboard();

            // Starts the voice activity only while the fragment is still attached to an activity.
            if (!isDetached() && null != getActivity()) {
                if (null == clickListener) {
                    VoiceSearchSongActivity.start(activity);
                } else {
                    VoiceSearchSongActivity.start(activity, clickListener);
                }
            }
        }
    }

    private ResultCallback2 searchCallback = new SongSearchCallback2(NewSongSearchFragment.this);
}
