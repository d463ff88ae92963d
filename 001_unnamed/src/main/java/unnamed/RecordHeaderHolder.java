/*
 * Header view for the PK record list, inflated from the application context when constructed.
 * Field initializers run in textual order, so rootView must stay first because the three lookups
 * read it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RecordHeaderHolder {
	public View rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.my_pkrecord_headview, null);
	public TextView fullWinCountView = (TextView)this.rootView.findViewById(R.id.fightsong_record_chip_text);
	public TextView winCountView = (TextView)this.rootView.findViewById(R.id.fightsong_record_time);
	public TextView lostCountView = (TextView)this.rootView.findViewById(R.id.fightsong_record_count);
}
