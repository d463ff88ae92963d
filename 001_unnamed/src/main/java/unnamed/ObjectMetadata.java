/*
 * Holds per-object metadata on top of the header map from RequestHeaders; every field starts null,
 * and the private ones have no accessors in this class, so only objectKey can be set from outside.
 */
package unnamed;

import java.util.Date;

public final class ObjectMetadata extends RequestHeaders {

    private String contentType = null;

    private String contentDisposition = null;

    private String contentEncoding = null;

    private String cacheControl = null;

    private String serverSideEncryption = null;

    private String contentMd5 = null;

    private Date lastModified = null;

    private Date expirationTime = null;

    private String versionId = null;

    private Date ifModifiedSince = null;

    public String objectKey = null;

}
