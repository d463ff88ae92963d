package unnamed;

/**
 * Credential an OSS request is signed with.
 */
public final class Credential {
}
