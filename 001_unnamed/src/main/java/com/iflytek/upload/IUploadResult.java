package com.iflytek.upload;

/**
 * 一次文件上传的结果
 */
public interface IUploadResult {
}
