/*
 * Plain holder for the views of one room row. RoomOrderItem.bindView sets photo1 to photo4,
 * roomName, orderButton, root and emptyView; the decoration views and seatLabel are not touched
 * there.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.ktv.PercentImageView;

public final class RoomItemViewHolder {

    public View orderButton;
    public PercentImageView photo1;
    public PercentImageView photo2;
    public PercentImageView photo3;
    public PercentImageView photo4;
    public View root;
    public TextView roomName;
    public View emptyView;
    public View divider;

    public PercentImageView decoration1;
    public PercentImageView decoration2;
    public PercentImageView decoration3;
    public PercentImageView decoration4;
    public PercentImageView decoration5;
    public PercentImageView decoration6;
    public TextView seatLabel;
}
