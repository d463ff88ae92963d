/*
 * Callback telling the menu owner which action finished and whether it succeeded.
 */
package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;

public interface MenuActionListener {
	
	void onActionResult(EPsMenuType type, boolean result);

}
