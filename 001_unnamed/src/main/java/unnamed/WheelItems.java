/*
 * Mutable list of strings that a wheel column displays.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 轮子控件数据
 */
public final class WheelItems {
    ArrayList<String> items = new ArrayList<String>();
}
