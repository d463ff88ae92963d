/*
 * Caches the views of one song row, stored as the row's tag, so a recycled row is bound without
 * looking its views up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.DeleteView;
import com.torbevo.kalaok.views.ItemDrawer;

public final class SongViewHolder {
	public ItemDrawer itemDrawer;
	public DeleteView deleteView;
	public TextView songNameView;	//歌曲名
	/**
	 * Five difficulty icons; getView shows as many of them as the song's difficulty.
	 */
	public ImageView[] difficultyIcons = new ImageView[5];
	public TextView singerView;		//歌手
	public TextView lineView;		//删除
	public TextView scoreView;		//演唱记录
	public TextView favorView;		//添加到收藏或取消收藏
	public TextView addView;		//添加到备唱
	public TextView topView;		//添加到置顶
	public View	divider;
	public ImageView lockIcon;
}
