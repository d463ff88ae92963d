package unnamed;

/**
 * Credential an OSS request is signed with.
 */
public final class Credential {
    /** The access key id, named in the signature. */
    public String accessKey;
    /** The secret the signature is computed with. */
    public String secretKey;
}
