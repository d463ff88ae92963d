/*
 * Updates the main fragment's header for the login state. Logged out shows the default avatar, the
 * text 未登录 and the member card view; logged in shows the current user's name and avatar.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ui.main.NewMainFrg;

public final class LoginStateViewImpl implements LoginStateView {
        private NewMainFrg fragment;

        public LoginStateViewImpl(NewMainFrg newMainFrg) {
            this.fragment = newMainFrg;
        }

		@Override
		public void showLoggedOut() {
			NewMainFrg.getAvatarView(this.fragment).setImageResource(
					R.drawable.ic_default_user_avatar_small);
			NewMainFrg.getKtvNameView(this.fragment).setText("未登录");
			NewMainFrg.updateMemCardText(this.fragment);
			NewMainFrg.getMemCardView(this.fragment).setVisibility(View.VISIBLE);
		}

		@Override
		public void showLoggedIn() {
			// The member card text is refreshed in both states, but only the logged-out path
			// forces the card view visible.
			NewMainFrg.updateMemCardText(this.fragment);
			NewMainFrg.getKtvNameView(this.fragment).setText(
					UserSession.currentUser.username);
			ImageLoaderHelper.getInstance().displayImage(
					UserSession.currentUser.avatar,
					NewMainFrg.getAvatarView(this.fragment),
					R.drawable.ic_default_user_avatar_small);
		}
    }
