/*
 * Reports whether a string is non-null and has at least one character.
 */
package unnamed;

/**
 * String checks.
 */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
