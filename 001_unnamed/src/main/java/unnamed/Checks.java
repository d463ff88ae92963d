package unnamed;

/**
 * Argument checks of the OSS upload code.
 */
final class Checks {

    private Checks() {
    }

    /**
     * @throws NullPointerException with the message when obj is null
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * @throws IllegalArgumentException with the message when value is null or empty
     */
    public static void checkNotEmpty(String value, String message) {
        if (isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
