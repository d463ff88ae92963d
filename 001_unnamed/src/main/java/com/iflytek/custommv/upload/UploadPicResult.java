/*
 * Holds the answer to one picture upload, the picture id and its url, as a Jsonable bean that also
 * serves as an IUploadResult.
 */
package com.iflytek.custommv.upload;

import com.iflytek.upload.IUploadResult;
import com.iflytek.utils.json.Jsonable;

/**
 * 上传一张图片的结果：图片编号和地址
 */
public class UploadPicResult implements Jsonable, IUploadResult {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
