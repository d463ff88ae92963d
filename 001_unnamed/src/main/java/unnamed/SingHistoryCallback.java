/*
 * Fills the sing-history menu row from the history response: on success it shows up to three
 * singer avatars, each tagged with its entry and clickable, and on error it writes a message into
 * the title.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingHistoryInfo;

final class SingHistoryCallback implements ResponseCallback {
	
	private SingHistoryMenuItem owner;
	
	SingHistoryCallback(SingHistoryMenuItem owner){
		this.owner = owner;
	}

	@Override
    public void onSuccess(Object result, BaseResultJson responseJson) {
		SingHistoryInfo infoList=(SingHistoryInfo)result;
		// The avatar branch runs only when both helper checks return false; in every other case
		// the title shows the no-sing-history text.
		if(!(KtvHelper.isNullOrEmptyObject(infoList)||KtvHelper.isNotNullCollection(infoList.historyList))){
			owner.titleView.setVisibility(View.GONE);
			for(int i=0;i<infoList.historyList.size();i++){
				// Entries beyond the number of avatar views are skipped; with five entries and
				// three views only the first three appear.
				if(i<owner.avatarViews.length){
					owner.avatarViews[i].setVisibility(View.VISIBLE);
					// The entry is stored as a JSON string tag so SingHistoryMenuItem.onClick can
					// parse it back into SingHistoryListInfo.
					owner.avatarViews[i].setTag(FastJson.toJson(infoList.historyList.get(i)));
					owner.avatarViews[i].setOnClickListener(owner);
					ImageLoaderHelper.getInstance().displayImage(infoList.historyList.get(i).avatar, owner.avatarViews[i],R.drawable.usercenter_usericon2);
				}
			}
		}
		else{
			owner.titleView.setText(R.string.no_sing_history);
		}
    }

	@Override
    public boolean isAlive() {
	    return ((Activity)owner.context).isFinishing();
    }

	@Override
    public void onError(BaseResultJson responseJson) {
		// Code 0 shows the no-data text; other codes show the server message when non-empty, else
		// a generic failure string.
		if(responseJson.code==0){
			owner.titleView.setText(R.string.nodata);
		}
		else{
			owner.titleView.setText(KtvHelper.hasLength(responseJson.message)?responseJson.message:owner.context.getString(R.string.common_operation_fail));
		}
    }

}
