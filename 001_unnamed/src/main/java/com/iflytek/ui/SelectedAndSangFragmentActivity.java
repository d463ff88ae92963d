/*
 * Gives the already-selected and already-sung song list page its name and adds nothing else.
 */
package com.iflytek.ui;

import com.iflytek.ui.base.BaseFragmentActivity;

public class SelectedAndSangFragmentActivity extends BaseFragmentActivity {

	@Override
	protected final String getPageName() {
		return "已点/已唱歌曲列表";
	}

}
