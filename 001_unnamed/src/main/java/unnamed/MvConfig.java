package unnamed;

/**
 * State shared by the MV screens. needRefresh asks the MV lists to load again.
 */
public final class MvConfig {
    private static MvConfig instance;

    public boolean needRefresh = false;

    private MvConfig() {
    }

    public static synchronized MvConfig getInstance() {
        if (instance == null) {
            instance = new MvConfig();
        }
        return instance;
    }
}
