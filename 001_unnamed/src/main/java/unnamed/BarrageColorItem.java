/*
 * A list row for one barrage colour. createView inflates the row layout, createHolder finds its
 * circle image view and keeps it in a BarrageColorViewHolder, and bindView fills that view with
 * the colour bean's background colour. bindView relies on the holder that createHolder made for
 * the same view, since it casts the holder without a check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.req.factory.bean.BarrageColorBean;
import com.torbevo.kalaok.views.CircleImageView2;

public final class BarrageColorItem extends BaseListItem {
    BarrageColorBean barrageColor;

    public BarrageColorItem(BarrageColorBean barrageColor, ColorSelectListener listener) {
        this.barrageColor = barrageColor;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(com.torbevo.kalaok.R.layout.lv_barrage_color_item, null);
        return view;
    }

    @Override
    public final Object createHolder(View view) {
        BarrageColorViewHolder holder = new BarrageColorViewHolder();
        holder.avatar = ((CircleImageView2) view.findViewById(com.torbevo.kalaok.R.id.imgview_song_img));
        return holder;
    }

    @Override
    public final void bindView(View convertView, Object holder, int position, ViewGroup parent) {
        BarrageColorViewHolder viewHolder = (BarrageColorViewHolder)holder;
        try {
            // The background value passes through KtvHelper.toColorHex before Color.parseColor; if
            // parseColor rejects it, the exception is caught and the image stays as it was.
            viewHolder.avatar.setImageDrawable(new ColorDrawable(Color.parseColor(KtvHelper.toColorHex(barrageColor.getBackgroundColor()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
