package unnamed;

/**
 * Small arithmetic helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Integer mean of the values, rounded down; 0 for an empty array.
     */
    public static int average(int[] values) {
        if (values.length == 0) {
            return 0;
        }
        long sum = 0L;
        for (int value : values) {
            sum += value;
        }
        return (int) (sum / values.length);
    }
}
