/*
 * Inflates a standalone button layout and gives the button and its icon normal and pressed
 * drawables. Button clicks go to a FightSongJoinDialogListener built with this view, the presenter
 * and the host context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.drawables.DrawableAttrs;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class MenuButtonView {
	View button;
	public View rootView;
	private ImageView icon;

	public MenuButtonView(Context hostContext,
			FightSongListPresenter presenter) {
		// The layout is inflated from the application context with no parent, so rootView is
		// unattached and the caller must add it to a container.
		this.rootView = LayoutInflater.from(KtvApplication.getInstance())
				.inflate(R.layout.fightsong_list_create_layout, null);
		this.button = this.rootView.findViewById(R.id.button);
		this.icon = ((ImageView) this.rootView
				.findViewById(R.id.pk_menu_icon));

		KtvHelper.setBackgroundAttrs(this.button,
				new DrawableAttrs().setNormalDrawable(
						R.drawable.bg_button_gray_stroke).setPressedDrawable(
						R.drawable.bg_button_gray_stroke_clicked));

		KtvHelper.setImageAttrs(this.icon, new DrawableAttrs()
				.setNormalDrawable(R.drawable.icon_group_join).setPressedDrawable(R.drawable.icon_group_join_clicked));

		this.rootView.setOnClickListener(null);
		button.setOnClickListener(new FightSongJoinDialogListener(this,
				presenter, hostContext));
	}

	public final void hide() {
		// Only a visible button is changed; an invisible one stays invisible rather than becoming
		// gone.
		if (button.getVisibility() != View.VISIBLE)
			return;
		button.setVisibility(View.GONE);
	}
}
