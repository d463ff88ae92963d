/*
 * Pairs a fragment list with tabs keyed by string; the constructor leaves both fields null.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.iflytek.ui.fragment.menu.TabManager.TabInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class TabState {
	public ArrayList<Fragment> fragments;
	public HashMap<String, TabInfo> tabs;

	public TabState() {
	}

}
