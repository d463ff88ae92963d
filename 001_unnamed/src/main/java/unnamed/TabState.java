package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Both fields start null and must be assigned before use.
 */
public final class TabState {
	public ArrayList<Fragment> fragments;
	public TabMap<String, TabInfo> tabs;

	public TabState() {
	}

}
