/*
 * A message carrying the one-based index of the shown photo and the photo total, posted by
 * KtvPhotoFrg and read by KtvIntroduceFrg.
 */
package com.iflytek.xmmusic.ktv;

import com.iflytek.utils.json.Jsonable;

public class KtvPhotoSelEventMsg implements Jsonable {
    private int selPageIndex;
    private int totalPage;

    public KtvPhotoSelEventMsg(int selPageIndex, int totalPage) {
        this.selPageIndex = selPageIndex;
        this.totalPage = totalPage;
    }

    public int getSelPageIndex() {
        return selPageIndex;
    }

    public void setSelPageIndex(int selPageIndex) {
        this.selPageIndex = selPageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
