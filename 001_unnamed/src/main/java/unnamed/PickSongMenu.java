/*
 * Holds the settings for a pick-song menu and opens it as a dialog; callers set the public fields
 * before show2, since the dialog receives their values at that moment.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 这个类将Activity作为构造函数的必需参数, 用于弹出菜单对话框
 */
public final class PickSongMenu {
	
	/**
	 * The menu entries the dialog should offer.
	 */
	public EPsMenuType[] menuTypes;
	private final Activity activity;
	public View anchorView;
	public int position;
	public SongCategory menuEntry;
	public MenuActionListener listener;
	private final SingerTextInfo singerInfo;

	public PickSongMenu(Activity activity, SingerTextInfo singerInfo){
		this.activity = activity;
		this.singerInfo = singerInfo;
	}

	/**
	 * 弹出选歌功能的功能项, 对话框形式
	 */
	public final void show2(){
		new PsMenuDialog(activity, anchorView, singerInfo, menuEntry, listener, position, menuTypes, (byte) 0).show();
	}

}
