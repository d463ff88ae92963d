/*
 * Shared base for pick-song menu items, holding the Context and song info that subclasses read
 * when building views and handling clicks.
 */
package unnamed;

import android.content.Context;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 选歌Menu(PS=Pick Song)项的基类
 */
public abstract class BaseMenuItem implements PsMenuItem {
	
	protected SingerTextInfo info;
	protected Context context;

	public BaseMenuItem(Context context, SingerTextInfo info){
		this.context = context;
		this.info = info;
	}
	
}
