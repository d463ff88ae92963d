/*
 * Shows the signed-in user's avatar, name, fan and follow counts and membership level, and routes
 * taps to the member card or user centre screens. initView binds the views, wires the two button
 * areas and draws the session's current user. showUserInfo can be called again later with fresh
 * data, as UserDetailCallback does. A tap on the card area either loads the bound card behind a
 * progress dialog, which MemCardLoadCallback closes, or opens the bind screen.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.MyUserCenterActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView2;

public final class MemCardPanel extends BaseActivityView implements View.OnClickListener {

  public MemCardPanel(BaseFragmentActivity a) {
    super(a, R.layout.mem_card_panel);
  }

  @Override
  protected final void initView(View rootView) {
    avatarView = (CircleImageView2) rootView.findViewById(R.id.id_user_avatar);
    nameView = (TextView) rootView.findViewById(R.id.id_user_name);
    fansView = (TextView) rootView.findViewById(R.id.id_fans_text);
    followView = (TextView) rootView.findViewById(R.id.id_follow_text);
    levelView = (TextView) rootView.findViewById(R.id.id_user_level);
    memCardInfoView = rootView.findViewById(R.id.id_mem_card_info_layout);
    View memBtn = rootView.findViewById(R.id.id_mem_card_button_area);
    memBtn.setOnClickListener(this);
    View userBtn = rootView.findViewById(R.id.id_user_info_button_area);
    userBtn.setOnClickListener(this);
    showUserInfo(UserSession.currentUser);
  }

  /**
   * A null user or a logged-out session shows the default avatar and a fixed placeholder name and
   * hides the card info block. fansView, followView and levelView keep whatever they showed
   * before.
   */
  void showUserInfo(UserInfo user) {
    if (user == null || !FaceUtils.isLoggedIn()) {
      avatarView.setImageResource(R.drawable.default_avatar_icon);
      nameView.setText("未登录");
      memCardInfoView.setVisibility(View.GONE);
      return;
    }
    ImageLoaderHelper.getInstance().displayImage(user.avatar, avatarView,
        R.drawable.default_avatar_icon);
    nameView.setText(user.username);
    fansView.setText(String.format(activity.getString(R.string.user_fans), user.fans));
    followView.setText(String.format(activity.getString(R.string.user_follow), user.follow));
    memCardInfoView.setVisibility(View.VISIBLE);
    // The level text has three cases: with no card ID it is a not-bound label, with a card and a
    // userLevel it is that level's name, and with a card but no level it is a generic member
    // label.
    if (KtvHelper.hasLength(user.getHmCardId())) {
      if (user.userLevel != null) {
        levelView.setText(user.userLevel.getName());
      } else {
        levelView.setText("会员");
      }
    } else {
      levelView.setText("未绑定");
    }
  }

  @Override
  public final void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_mem_card_button_area:
        // With a bound card, progress is shown before loading, and MemCardLoadCallback dismisses
        // it on both result and error. Without a card, the bind screen opens.
        if (KtvHelper.hasLength(UserSession.currentUser.getHmCardId())) {
          activity.showProgress("正在获取会员卡信息", true);
          new MemCardLoader(activity, new MemCardLoadCallback(this)).load();
        } else {
          BindMemCardActivity.start(activity);
        }
        break;
      case R.id.id_user_info_button_area:
        MyUserCenterActivity.start(activity);
        break;
    }
  }

  private TextView nameView;
  private TextView fansView;
  private TextView followView;
  private TextView levelView;
  private View memCardInfoView;
  private CircleImageView2 avatarView;
}
