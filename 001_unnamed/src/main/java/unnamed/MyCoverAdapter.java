/*
 * Binds one cover work record to a list row. The holder caches the row's views, and bindView fills
 * in the KTV name, song, singer and creation time and attaches tap, detail and long-press
 * listeners. The deleteMode and editable flags are shared with those listeners and decide whether
 * delete controls show and whether long press is wired. createHolder expects a view inflated from
 * the layout that createView uses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.mycover.MyCoverData;
import com.torbevo.kalaok.views.DeleteView;

public final class MyCoverAdapter extends BaseListItem
{
    /**
     * Set by CoverEditModeListener from a delete-view toggle, and read by bindView and
     * CoverLockClickListener.
     */
    boolean deleteMode;
    /**
     * When false, each row's delete view is locked and no long-click listener is attached.
     */
    boolean editable;
    /**
     * A single listener instance is shared by the delete view of every bound row.
     */
    private OnToggleListener editListener = new CoverEditModeListener(this);
    MyCoverData coverData;

    @Override
    public final Object createHolder(View convertView)
    {
        CoverViewHolder holder = new CoverViewHolder(this);
        holder.deleteView = (DeleteView)convertView.findViewById(R.id.deleteView);
        holder.container = (LinearLayout)convertView.findViewById(R.id.viewBg);
        // Field names differ from the ids: timeText holds R.id.ktvName and ktvText holds
        // R.id.time. bindView writes the KTV name to timeText and the time to ktvText, so each
        // value still lands on its matching id.
        holder.timeText = (TextView)convertView.findViewById(R.id.ktvName);
        holder.songText = (TextView)convertView.findViewById(R.id.songName);
        holder.singerText = (TextView)convertView.findViewById(R.id.singerName);
        holder.ktvText = (TextView)convertView.findViewById(R.id.time);
        holder.extraText = (TextView)convertView.findViewById(R.id.delView);
        return holder;
    }

    @Override
    public final void bindView(View view, Object viewHolder, int position, ViewGroup viewGroup)
    {
        CoverViewHolder holder = (CoverViewHolder)viewHolder;
        holder.deleteView.setIslock(!this.editable);
        // Listeners are created on every bind, so a recycled row always acts on the position and
        // holder it is currently showing.
        holder.container.setOnClickListener(new CoverLockClickListener(this, holder));
        holder.extraText.setOnClickListener(new CoverDetailClickListener(this, position));
        if (this.editable)
            holder.container.setOnLongClickListener(new CoverLongClickListener(this, position));

        // KTV 名称
        holder.timeText.setText(this.coverData.getKtvName());

        // 歌名
        holder.songText.setText(this.coverData.getSongName());

        // 演唱人
        holder.singerText.setText(this.coverData.getSingerName());

        // 创建时间
        holder.ktvText.setText(this.coverData.getCreateTimeforString());

        holder.deleteView.toggleListener = this.editListener;
        if (this.deleteMode)
            holder.deleteView.showDelete();
        else
            holder.deleteView.hideDelete();
    }

    public MyCoverAdapter(MyCoverData myCoverData)
    {
        this.coverData = myCoverData;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup)
    {
        // 实列化 inflate 对象
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // 获取 inflate 视图对象
        View view = layoutInflater.inflate(R.layout.mycover_item_layout, null);
        return view;
    }

}
