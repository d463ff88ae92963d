package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The bus of the MV pages (MV list results to the MV main screen), apart from the app's bus.
 */
public final class BusHolder {

    private static BusHolder instance;

    public final EventBus bus = new EventBus();

    private BusHolder() {
    }

    public static synchronized BusHolder getInstance() {
        if (instance == null) {
            instance = new BusHolder();
        }
        return instance;
    }
}
