package unnamed;

/**
 * Produces the authorization token from the six parts of a request.
 */
public abstract class TokenGenerator {
    /**
     * Receives the six strings in the same order that SignerConfig.signRequest passes them.
     */
    public abstract String generate(String m, String c, String t, String d, String xOSSHeader, String r);
}
