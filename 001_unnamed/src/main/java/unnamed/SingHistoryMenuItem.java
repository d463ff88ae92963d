/*
 * Menu row showing the song's sing history: getView inflates the layout, binds three avatar slots
 * and a title, then starts an async history request whose callback fills them. Clicking the row
 * opens the full history screen, while clicking an avatar opens that singer's user center. The
 * avatar and title fields are written by getView and read by SingHistoryCallback, so getView must
 * run before the callback arrives.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.SingHistoryFragmentActivity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.SingHistoryListInfo;
import com.torbevo.kalaok.entitys.SingerTextInfo;
import com.torbevo.kalaok.views.CircleImageView2;

public final class SingHistoryMenuItem extends BaseMenuItem implements View.OnClickListener {
	
	/**
	 * Fixed at three slots, matching the three avatar ids looked up in getView.
	 */
	CircleImageView2[] avatarViews = new CircleImageView2[3];
	TextView titleView;

	public SingHistoryMenuItem(Context context, SingerTextInfo info) {
		super(context, info);
	}

	@Override
	public final View getView() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_common_menu_item2, null);
		ImageView iconView = (ImageView)view.findViewById(R.id.iconView2);
		iconView.setImageResource(R.drawable.sing_history);
		TextView menuText = (TextView)view.findViewById(R.id.menuText2);
		menuText.setText(R.string.song_sing_history);
		titleView = (TextView)view.findViewById(R.id.historyTitle);
		avatarViews[0] = (CircleImageView2) view.findViewById(R.id.avatarView1);
		avatarViews[1] = (CircleImageView2) view.findViewById(R.id.avatarView2);
		avatarViews[2] = (CircleImageView2) view.findViewById(R.id.avatarView3);
		// A new request is sent each time getView runs, passing the song id and 1.
		AppUtils.resolveCall(new SingHistoryRequest(info.sid, 1)).executeAsync(new SingHistoryCallback(this));
		return view;
	}

	@Override
	public final void onClick(View clickedView, int position, SongCategory menuEntry, MenuActionListener listener) {
		SingHistoryFragmentActivity.start(context, info.sid, info.songName, info.difficulty);
	}

	@Override
	public final void onClick(View v) {
		// Only SingHistoryCallback sets tags, as JSON strings; a view without a tag is ignored.
		Object tag = v.getTag();
		if(tag !=null){
			SingHistoryListInfo historyInfo = FastJson.parseObject((String)tag, SingHistoryListInfo.class);
			TaUserCenterActivity.start(context, historyInfo.uid);
		}
	}

}
