/*
 * List row for one room theme. createView inflates the row layout, and createHolder finds its four
 * views once into a RoomThemeViewHolder. bindView fills them from the theme: the cover image, with
 * an error drawable on failure, the name, the k-coin price as text, and the selected mark, shown
 * only when the theme is selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.room.data.KtvRoomThemeEntity;

public final class RoomThemeItem extends BaseListItem {

  public RoomThemeItem(KtvRoomThemeEntity theme) {
    this.theme = theme;
  }

  @Override
  public final Object createHolder(View convertView) {
    RoomThemeViewHolder holder = new RoomThemeViewHolder();
    holder.selectedMark = (ImageView) convertView.findViewById(R.id.id_room_theme_selected_mark);
    holder.cover = (ImageView) convertView.findViewById(R.id.id_room_theme_cover);
    holder.nameText = (TextView) convertView.findViewById(R.id.id_room_theme_name);
    holder.priceText = (TextView) convertView.findViewById(R.id.id_room_theme_price);
    return holder;
  }

  @Override
  public final void bindView(View convertView, Object holder, int position, ViewGroup parent) {
    RoomThemeViewHolder rh = (RoomThemeViewHolder) holder;
    ImageLoaderHelper.getInstance().displayImage(theme.getRoomThemeImage(), rh.cover, R.drawable.ic_room_theme_loader_error);
    rh.nameText.setText(theme.getRoomThemeName());
    rh.priceText.setText(String.valueOf(theme.getkCoin()));
    if (theme.isSelected()) {
      rh.selectedMark.setVisibility(View.VISIBLE);
    } else {
      rh.selectedMark.setVisibility(View.GONE);
    }
  }

  @Override
  public final View createView(Context context, ViewGroup parent) {
    // With a null parent, this inflate call does not apply the layout root's layout parameters.
    return LayoutInflater.from(context).inflate(R.layout.ktv_room_theme_list_item, null);
  }

  public KtvRoomThemeEntity theme;
}
