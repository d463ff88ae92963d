package com.iflytek.selectsong;

import com.torbevo.kalaok.entitys.SingerTextInfo;

import unnamed.KtvHelper;
import unnamed.SearchSingerTextItem;
import unnamed.UserSession;

/**
 * Click handler for a search result item.
 */
public class NewSearchSingerTextItem$1 implements IPkCustomClickSongListener {
    final SearchSingerTextItem item;

    public NewSearchSingerTextItem$1(SearchSingerTextItem item) {
        this.item = item;
    }

    /**
     * Songs are requested only while the session has a room. Otherwise the logout dialog is shown
     * instead.
     */
    @Override
    public void onClickSongClick(SingerTextInfo singerTextInfo) {
        if (UserSession.hasRoom()) {
            SearchSingerTextItem.requestSongs(item);
        } else {
            KtvHelper.showLogoutDialog(item.activity);
        }
    }
    
    @Override
    public String canEvaluatingValue() {
        return "";
    }
}
