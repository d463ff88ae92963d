/*
 * Names a recording file: initFileName runs once in the constructor, before subclass fields are
 * set, and getAbsFilePath joins path, stem and suffix with no separator added.
 */
package com.iflytek.record;

public abstract class AbsNaming {
    private String fileName;

    public AbsNaming() {
        this.fileName = initFileName();
    }

    public abstract String initFileName();

    public String getFileName() {
        return fileName + getFileSuffix();
    }

    public abstract String getFileSuffix();

    public abstract String getFilePath();

    public String getAbsFilePath() {
        return getFilePath() + getFileName();
    }

}
