/*
 * Renders one bookable segment as a list row: its name, start and end time, hourly price and, when
 * allowed, the whole-segment price. createView inflates the row, createHolder caches its views,
 * and bindView fills them from the segment given at construction. The order button forwards that
 * segment to the listener, and when the segment cannot be ordered, the image, texts and button are
 * all disabled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.Calendar;

/**
 * 包段列表项，一个包段是一个Item
 */
public final class RoomSegItemView extends BaseListItem implements View.OnClickListener{


	@Override
	public final void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.order_button:// 点击预定按钮

			// With a null listener, a tap on the order button does nothing.
			if (listener != null)
				listener.onClick(this.segment);
			
			break;

		default:
			break;
		}

	}

	@Override
	public final void bindView(View view, Object tag, int position,
			ViewGroup parent) {
		
		SegmentViewHolder vh = (SegmentViewHolder) tag;
		
		view.findViewById(R.id.order_button).setOnClickListener(this);
		
		vh.nameView.setText(segment.getName());		
		
		int fromHour,fromMinute;
		int toHour,toMinute;
		
		// The four fields are the hour of day (0 to 23) and minute of the from and to times; they
		// are joined as from-hour:from-minute-to-hour:to-minute, each passed through
		// formatTwoDigits with width 2.
		fromHour= FaceUtils.getCalendarField(this.segment.getFromTime(), Calendar.HOUR_OF_DAY);
		fromMinute = FaceUtils.getCalendarField(this.segment.getFromTime(), Calendar.MINUTE);
		toHour= FaceUtils.getCalendarField(this.segment.getToTime(), Calendar.HOUR_OF_DAY);
		toMinute = FaceUtils.getCalendarField(this.segment.getToTime(), Calendar.MINUTE);
		
		String segmenTime;
		
		
		segmenTime =FaceUtils.formatTwoDigits(fromHour, 2) + ":"+
		FaceUtils.formatTwoDigits(fromMinute, 2) + "-"+
		FaceUtils.formatTwoDigits(toHour, 2) + ":"+
		FaceUtils.formatTwoDigits(toMinute, 2);
		
		vh.timeView.setText(segmenTime);
		
		
		vh.hourPriceView.setText("小时价:  " + String.format(KtvApplication.getInstance().getString(R.string.segment_price_fmt), KtvHelper.formatFloat(segment.getPriceOfHour())));
		
		// The segment price shows only if the hours list holds "0", the whole segment. Otherwise
		// the text reads "不可包段".
		if (segment.getHours().contains("0")) {
			
			vh.packagePriceView.setText("包段价:  "+String.format(KtvApplication.getInstance().getString(R.string.segment_price_fmt), KtvHelper.formatFloat(segment.getPriceOfSegment())));
		}
		else
		{
			vh.packagePriceView.setText("不可包段");
		}
		
		vh.image.setImageResource(segment.getBgResId());
		
		// The enabled flags follow isCanOrder and are written both ways on every bind, so no
		// earlier bind's state carries over to this row.
		if (this.segment.isCanOrder()) {
			//可预约
			vh.image.setEnabled(true);
			vh.nameView.setEnabled(true);
			vh.timeView.setEnabled(true);
			vh.hourPriceView.setEnabled(true);
			vh.packagePriceView.setEnabled(true);
			vh.orderButton.setEnabled(true);
		}
		else
		{
			//不可预约
			vh.image.setEnabled(false);
			vh.nameView.setEnabled(false);
			vh.timeView.setEnabled(false);
			vh.hourPriceView.setEnabled(false);
			vh.packagePriceView.setEnabled(false);
			vh.orderButton.setEnabled(false);
		}
	}
	
	

	
	@Override
	public final Object createHolder(View view) {
		
		SegmentViewHolder vh  = new SegmentViewHolder();
		// The casts expect these ids to be these widget types in the layout; an id missing from
		// the layout leaves its field null.
		vh.image = ((ImageView)view.findViewById(R.id.room_image));
		vh.nameView = ((TextView)view.findViewById(R.id.name));
		vh.timeView = ((TextView)view.findViewById(R.id.time));
		vh.hourPriceView = ((TextView)view.findViewById(R.id.hour_price));
		vh.packagePriceView = ((TextView)view.findViewById(R.id.package_price));
		vh.orderButton = ((Button)view.findViewById(R.id.order_button));
		
		return vh;
	}

	public RoomSegItemView(RoomOrderSegmentList segment,SegmentClickListener listener) {
		super();
		this.segment = segment;
		this.listener = listener;
	}

	@Override
	public final View createView(Context context, ViewGroup root) {
		
		// Inflating with a null root means no parent is used, so the root's layout_ attributes
		// from the XML are not applied at inflate time.
		return LayoutInflater.from(context).inflate(R.layout.ktv_order_segment_item, null);
	}

	/**
	 * 包段信息
	 */
	private final RoomOrderSegmentList segment;
	
	/**
	 * May be null; onClick checks it before forwarding the segment.
	 */
	private final SegmentClickListener listener;
	
	

}
