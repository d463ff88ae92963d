/*
 * Carries OSS upload settings as five string fields: the image bucket, the external and internal
 * domains, a key secret and a token. Each is read and written only through its plain getter and
 * setter, with no checks, so a field stays null until it is set.
 */
package com.iflytek.oss.upload;

import com.iflytek.utils.json.Jsonable;

public class OssUploadConfig implements Jsonable {

    /**
     * bucket名
     */
    private String ossImageBucket;

    /**
     * 外部访问域名
     */
    private String ossImageExternalDomain;

    /**
     * 内网访问域名
     */
    private String ossInternalDomain;

    /**
     * 访问凭证
     */
    private String ossKeySecret;

    /**
     * alioss token
     */
    private String token;

    /**
     * Setters store whatever they are given, null included, and no field is derived from another.
     */
    public String getOssKeySecret() {
        return ossKeySecret;
    }

    public void setOssKeySecret(String ossKeySecret) {
        this.ossKeySecret = ossKeySecret;
    }

    public String getOssImageBucket() {
        return ossImageBucket;
    }

    public void setOssImageBucket(String ossImageBucket) {
        this.ossImageBucket = ossImageBucket;
    }

    public String getOssInternalDomain() {
        return ossInternalDomain;
    }

    public void setOssInternalDomain(String ossInternalDomain) {
        this.ossInternalDomain = ossInternalDomain;
    }

    public String getOssImageExternalDomain() {
        return ossImageExternalDomain;
    }

    public void setOssImageExternalDomain(String ossImageExternalDomain) {
        this.ossImageExternalDomain = ossImageExternalDomain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
