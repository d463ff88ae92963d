/*
 * When a suggestion is picked from the email popup, copies that entry into the email input and
 * closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.activitys.RegisterActivity;

public final class RegisterItemClickListener implements AdapterView.OnItemClickListener {
  private RegisterActivity activity;

  public RegisterItemClickListener(RegisterActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position is looked up in the popup helper itself, so it matches the entries the popup lists.
    RegisterActivity.getEmailInput(activity).setText(RegisterActivity.getPopupHelper(activity).getItem(position));
    RegisterActivity.getPopupHelper(activity).dismiss();
  }
}
