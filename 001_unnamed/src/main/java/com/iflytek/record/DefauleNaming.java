/*
 * Gives every instance a new random UUID stem, a .tmp suffix and the writeCacheSpeech cache
 * folder, e.g. <cache>/writeCacheSpeech/<uuid>.tmp.
 */
package com.iflytek.record;

import com.torbevo.kalaok.utils.Const;

import java.util.UUID;

/**
 * 默认语音命名
 */
public class DefauleNaming extends AbsNaming {

    @Override
    public String initFileName() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String getFileSuffix() {
        return ".tmp";
    }

    @Override
    public String getFilePath() {
        return Const.cacheDirPath() + "/writeCacheSpeech/";
    }

}
