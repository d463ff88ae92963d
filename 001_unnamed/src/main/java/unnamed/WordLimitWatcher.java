/*
 * After each edit, updates the sign input's clear button and its remaining-character counter
 * against a limit of 200 characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.xmmusic.activitys.UpdataUserInfoActivity;

public final class WordLimitWatcher implements TextWatcher {
  private UpdataUserInfoActivity activity;

  public WordLimitWatcher(UpdataUserInfoActivity userInfoActivity) {
    activity = userInfoActivity;
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public final void afterTextChanged(Editable s) {
    int max = 200;
    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden button still keeps its
    // space.
    UpdataUserInfoActivity.getClearButton(activity).setVisibility(UpdataUserInfoActivity.getSignInput(activity).length() > 0 ? 0 : 4);
    // remaining characters; negative once the limit is exceeded
    int num = max - UpdataUserInfoActivity.getSignInput(activity).length();
    UpdataUserInfoActivity.getCountView(activity).setText("" + num);
    // Example: 195 characters show 5 in gray, and 203 show -3 as 3 through the over-limit format,
    // in red.
    if (num >= 0) {
      UpdataUserInfoActivity.getCountView(activity).setText("" + num);
      UpdataUserInfoActivity.getCountView(activity).setTextColor(activity.getResources().getColor(R.color.gray));
    } else {
      UpdataUserInfoActivity.getCountView(activity).setText(String.format(activity.getString(R.string.sign_over_limit_format), Integer.valueOf(Math.abs(num))));
      // -65536 is the ARGB int 0xFFFF0000, opaque red.
      UpdataUserInfoActivity.getCountView(activity).setTextColor(-65536);
    }
  }
}
