package unnamed;

/**
 * Debug log hooks. Callers build their log text before the call, but the release build passes
 * nothing on, so the hooks write nothing.
 */
public final class Logger {
    public static void error() {
    }

    public static void debug() {
    }

    public static void log() {
    }

    public static void trace() {
    }

    public static void flush() {
    }

    public static void start() {
    }

    public static void end() {
    }

    public static void logData() {
    }

    public static void logEvent() {
    }

    public static void logLocatorCreate() {
    }

    public static void logLocationResult() {
    }

    public static void logVersionCheck() {
    }

    public static void logResume() {
    }

    public static void logPaySuccess() {
    }
}
