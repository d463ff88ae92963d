/*
 * Stand-in for the xUtils 2 sample app's IDownLoadListener (not served): the course of a download.
 */
package com.lidroid.xutils.download;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public interface IDownLoadListener {

    void onLoading(long total, long current, boolean isUploading);

    void onSuccess(ResponseInfo<File> responseInfo);

    void onFailure(HttpException error, String msg);

    void onCancel();
}
