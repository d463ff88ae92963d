/*
 * Base for the song-picking fragments. It builds a shared load-more footer, sets the title bar's
 * back and share buttons, and defers list setup to the first resume after the views exist.
 * Subclasses supply initList and bindListeners.
 */
package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.ui.fragment.BaseTitleFragment;

import unnamed.SecondaryButtonClickListener;
import unnamed.SongListBackClickListener;

public abstract class BaseSongTitleFragment extends BaseTitleFragment {
    public View footerView;
    public View progressContainer;
    public ProgressBar progressBar;
    public TextView emptyText;
    
    private boolean initialized = false;
    
    @Override
    public void initContentView(View parent, LayoutInflater inflater) {
        // The footer is inflated without a parent; subclasses attach it themselves, for example
        // through addFooter.
        footerView = inflater.inflate(R.layout.view_more, null);
        
        progressContainer = footerView.findViewById(R.id.load_more_container);
        progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progress);
        emptyText = (TextView) footerView.findViewById(R.id.text_load_more_hint);
        
        // Subclass overrides of these two methods run here, during view setup.
        initLeftButton();
        initRightButton();
        
        initialized = true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The flag is set only by initContentView, so initList and bindListeners run on the first resume
        // after the views are built, not on every resume.
        if (initialized) {
            initialized = false;
            
            initList();
            bindListeners();
        }
    }
    
    protected abstract void initList();
    
    protected abstract void bindListeners();
    
    @Override
    public void initLeftButton() {
        leftButton.setImageResource(R.drawable.selector_back_btn);
        leftButton.setOnClickListener(new SongListBackClickListener(this));
    }
    
    @Override
    protected void initRightButton() {
        rightButton.setImageResource(R.drawable.selector_ftv_share);
        rightButton.setOnClickListener(new SecondaryButtonClickListener(this));
    }
    
    protected final void addFooter(ListView listView) {
        // The footer is added with no extra data and marked selectable, so taps on it reach the
        // list's item click listener.
        listView.addFooterView(footerView, null, true);
    }
}
