/*
 * Reacts to a picked barrage color. It saves the color as JSON under "danmuTextColor" in the user
 * preferences, applies it to the fragment, then closes the color popup if it is open.
 */
package unnamed;

import android.content.SharedPreferences;

import com.iflytek.req.factory.bean.BarrageColorBean;
import com.iflytek.room.interact.DanmuFragment;
import com.iflytek.utils.json.FastJson;

public final class BarrageColorSelectListener implements ColorSelectListener
{
    private DanmuFragment fragment;
    public BarrageColorSelectListener(DanmuFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(BarrageColorBean barrageColor) {
        PreferencesCache preferencesCache = PreferencesCache.getInstance();
        String colorJson = FastJson.toJson(barrageColor);
        SharedPreferences.Editor editor = preferencesCache.userPrefs.edit();
        editor.putString("danmuTextColor", colorJson);
        // commit() writes synchronously, so the saved color is persisted before it is applied.
        editor.commit();
        DanmuFragment.applyColorOf(this.fragment, barrageColor);
        PopupWindowHelper colorPopup = DanmuFragment.getColorPopup(this.fragment);
        // The popup may not have been built yet, hence the null check before dismissing.
        if ((colorPopup.popupWindow != null) && (colorPopup.popupWindow.isShowing()))
            colorPopup.popupWindow.dismiss();
    }
}
