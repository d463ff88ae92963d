/*
 * Serializable callback, passed in fragment arguments, that handles song clicks and supplies the
 * canEvaluating search value.
 */
package com.iflytek.selectsong;

import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.io.Serializable;

public interface IPkCustomClickSongListener extends Serializable {

    void onClickSongClick(SingerTextInfo singerTextInfo);
    
    String canEvaluatingValue();
}
