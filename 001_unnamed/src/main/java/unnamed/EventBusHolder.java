/*
 * Lazily creates one holder; constructing it assigns a fresh EventBus to the static bus, which
 * stays null until getInstance first runs.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class EventBusHolder {

  private static EventBusHolder instance;

  public static EventBus bus;

  /**
   * init this singleton.
   */
  private EventBusHolder() {
    bus = new EventBus();
    instance = this;
  }

  /**
   * get instance of {@link EventBusHolder}
   */
  public static EventBusHolder getInstance() {
    if (null == instance) {
      instance = new EventBusHolder();
    }
    return instance;
  }
}
