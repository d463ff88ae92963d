/*
 * Shows one search result as a row with singer, song name and a check mark for selected songs;
 * SearchResultCallback builds these from parsed entities.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvSelectSongEntity;

/**
 * MV点歌列表项
 */
public final class SelectSongItem extends BaseListItem<Object>
{
	/**创建一个视图*/
	@Override
	public final View createView(Context context, ViewGroup parent)
	{
		// View lookups happen once in createHolder, so bindView only sets values.
		return LayoutInflater.from(context).inflate(R.layout.mv_select_song_item, null);
	}
	
	/**创建视图持有者*/
	@Override
	public final Object createHolder(View view)
	{
		SelectSongViewHolder holder = new SelectSongViewHolder();
		
		holder.singerView = (TextView)view.findViewById(R.id.singer);
		holder.nameView = (TextView)view.findViewById(R.id.name);
		holder.checkIcon = (ImageView)view.findViewById(R.id.checkIcon);
		
		return holder;
	}
	
	/**绑定视图*/
	@Override
	public final void bindView(View view, Object holder, int position, ViewGroup parent)
	{
		SelectSongViewHolder viewHolder = (SelectSongViewHolder)holder;
		
		viewHolder.singerView.setText(entity.getSinger());
		viewHolder.nameView.setText(entity.getName());
		
		// The check icon follows entity.isSelected on every bind; setting both states matters
		// because rows are reused, and GONE also frees the icon's space.
		if(entity.isSelected())
		{
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.checkIcon.setVisibility(View.GONE);
		}
	}
	
	/**构造函数*/
	public SelectSongItem(Context context, MvSelectSongEntity entity)
	{
		super(context);
		this.entity = entity;
	}
	
	/**
	 * Public, so callers can read or change the selection state; a change shows at the next bind
	 * after the adapter refreshes.
	 */
	public MvSelectSongEntity entity;//点歌实体
}
