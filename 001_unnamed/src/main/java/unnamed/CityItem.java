/*
 * Shows one city as a list row. createView inflates the row layout, createHolder looks up the name
 * view once, and bindView writes this item's city name into that view on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.selectcity.CityEntity;

public final class CityItem extends BaseListItem {
  public CityEntity city;
  
  @Override
  public final Object createHolder(View itemView) {
    CityViewHolder holder = new CityViewHolder(this);
    holder.nameView = ((TextView) itemView.findViewById(R.id.city));
    return holder;
  }
  
  @Override
  public final void bindView(View itemView, Object holder, int position, ViewGroup parent) {
    CityViewHolder viewHolder = (CityViewHolder) holder;
    viewHolder.nameView.setText(this.city.getCityName());
  }
  
  public CityItem(CityEntity city) {
    this.city = city;
  }
  
  @Override
  public final View createView(Context context, ViewGroup parent) {
    // Inflated with no parent view, so nothing is attached here.
    return LayoutInflater.from(context).inflate(R.layout.select_city_item_layout, null);
  }
}
