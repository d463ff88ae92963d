/*
 * Bottom-anchored, full-width dialog that shows two gift panels in a ViewPager under a tab
 * indicator. The first show builds the dialog, panels, adapter and indicator once. Every show then
 * displays the dialog, selects the first tab and reloads the gifts in both panels. dismiss closes
 * the dialog from outside, and onClick closes it from inside.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框的分页面板
 * 
 */

public final class TabDialog implements View.OnClickListener {
	
	public TabDialog(Activity activity) {
		this.activity = activity;
	}
	
	public void show() {
		// The dialog is built lazily, and later calls reuse the same dialog, panels and indicator.
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.BottomDialog);
			dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.cm_gift_dailog, null));
			
			Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
			// The window takes the full display width, and the gravity keeps it at the bottom of
			// the screen.
			windowParams.width = defaultDisplay.getWidth();
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.getWindow().setAttributes(windowParams);
			
			closeButton = (ImageView) dialog.findViewById(R.id.close_dialog);
			closeButton.setOnClickListener(this);
			dialog.findViewById(R.id.iv_cancel_btn).setOnClickListener(this);
			bottomView = dialog.findViewById(R.id.top);
			bottomView.setOnClickListener(this);
			viewPager = (ViewPager) dialog.findViewById(R.id.tab_pager);
			
			// Both panels receive the dialog. Their order in pages sets the tab order and matches
			// the adapter's two titles.
			page1 = new FreeGiftPanel(activity, dialog);
			page2 = new ChargeGiftPanel(activity, dialog);
			pages = new ArrayList<BasePanel>();
			pages.add(page1);
			pages.add(page2);
			adapter = new GiftTabPagerAdapter(pages);
			viewPager.setAdapter(adapter);
			
			indicator = (TabPageIndicator) dialog.findViewById(R.id.cm_indicator);
			indicator.setTextType(
					new IndicatorStyle(17, R.drawable.propview_indicator_bk, 
							15, R.drawable.propview_tab_textcolor, 1));
			indicator.setViewPager(viewPager);
		}
		
		dialog.show();
		// The first tab is selected and both panels reload on every show, including when the
		// dialog already existed.
		indicator.setCurrentItem(0);
		page1.loadGifts();
		page2.loadGifts();
	}
	
	@Override
	public void onClick(View v) {
		// Only the close button, the cancel button and the top area dismiss the dialog here.
		if (v == closeButton) {
			dialog.dismiss();
		} else if (v == bottomView) {
			dialog.dismiss();
		} else if (v.getId() == R.id.iv_cancel_btn) {
			dialog.dismiss();
		}
	}
	
	public void dismiss() {
		// Calling this before show does nothing, since the dialog is still null.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	// dialog components
	private Dialog dialog;
	private ViewPager viewPager;
	private FreeGiftPanel page1;
	private ChargeGiftPanel page2;
	private List<BasePanel> pages;
	private TabPageIndicator indicator;
	private GiftTabPagerAdapter adapter;
	
	private View bottomView;
	private ImageView closeButton;
	private Activity activity;
}
