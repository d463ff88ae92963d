/*
 * Shows MV templates for the user to pick from, eight per pager page, with a video preview view
 * and a confirm button that opens photo selection for the chosen template. onCreate keeps the
 * screen on, sets the layout, registers on the event bus and prepares MvResourceManager. initViews
 * then builds the views, shows a loading dialog and creates a TemplateRequest whose
 * TemplateListListener receives the template list. The static accessors getProgressDialog and
 * populatePages let those outside listener classes reach the dialog and feed in the list. Confirm
 * refuses to go on while the public templateEntity is null, and bsId comes from the "bsid" intent
 * extra.
 */
package com.iflytek.custommv.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.custommv.videoplay.VideoPlayView;
import com.iflytek.ui.custommv.selectphoto.MVSelectPhotoActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.TitleBaseActivity;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseEvent;
import unnamed.LoadingDialog;
import unnamed.MvCacheManager;
import unnamed.MvResourceManager;
import unnamed.PlayInitListener;
import unnamed.TemplateListListener;
import unnamed.TemplatePage;
import unnamed.TemplatePagerAdapter;
import unnamed.TemplateRequest;
import unnamed.TipUtil;

public class MakeMvActivity extends TitleBaseActivity implements OnClickListener {

	public MvTemplateEntity templateEntity;
	public VideoPlayView videoPlayView;
	/**
	 * Pages built by populatePages, in order; the pager adapter is made from this list.
	 */
	public List<TemplatePage> pageList;
	
	private ViewPager viewPager;
	private IconPageIndicator pageIndicator;
	private Button confirmButton;
	private int bsId;
	private LoadingDialog progressDialog;
	private TemplateRequest templateRequest;

	public MakeMvActivity() {
		pageList = new ArrayList<TemplatePage>();
	}

	/**
	 * Gives listener classes outside this activity access to the private loading dialog.
	 */
	public static LoadingDialog getProgressDialog(MakeMvActivity activity) {
		return activity.progressDialog;
	}

	public static void populatePages(MakeMvActivity activity, List<MvTemplateEntity> list) {
		activity.populatePages(list);
	}

	/**
	 * Templates are grouped into pages of eight: i=7 and i=15 fill a page, and the last index
	 * flushes any remainder, so 19 templates give pages of 8, 8 and 3. An empty list builds no
	 * pages. pageList is not cleared here, so a second call appends pages after the existing ones.
	 */
	private void populatePages(List<MvTemplateEntity> list) {
		// 如果模板数量不超过8个，不需要显示页面指针了
		if (list.size() <= 8) {
			pageIndicator.setVisibility(View.GONE);
		}

		List<MvTemplateEntity> pageTemplates = new ArrayList<MvTemplateEntity>();

		for (int i = 0; i < list.size(); i++) {
			pageTemplates.add(list.get(i));
			if (pageTemplates.size() == 8 || i == list.size() - 1) {
				TemplatePage page = new TemplatePage(this, pageTemplates);
				pageList.add(page);

				pageTemplates.clear();
			}
		}

		TemplatePagerAdapter pagerAdapter = new TemplatePagerAdapter(pageList);

		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	@Override
	protected void onCreate() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_make_mv_preview);

		KtvApplication.getInstance().eventBus.register(this);

		MvResourceManager.getInstance().prepare();
	}

	@Override
	protected void initViews() {
		initTitle();

		viewPager = (ViewPager) findViewById(R.id.vp_previews);
		pageIndicator = (IconPageIndicator) findViewById(R.id.pi_previews);

		confirmButton = (Button) findViewById(R.id.btn_mv_makemuisc_now);
		confirmButton.setOnClickListener(this);

		title.setText(R.string.make_mv_for_user);
		rightButton.setVisibility(View.GONE);

		forbiddenGesture();
		videoPlayView = (VideoPlayView) findViewById(R.id.videosV_videoview);
		videoPlayView.setSize(new RelativeLayout(this));
		videoPlayView.setIClickInitToPlayListener(new PlayInitListener(this));

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.show();

		templateRequest = new TemplateRequest("mvTemplateList");
		templateRequest.setListener(new TemplateListListener(this));
	}

	@Override
	protected void initParams() {
		// bsId defaults to 0 when the intent has no "bsid" extra.
		bsId = getIntent().getIntExtra("bsid", 0);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_mv_makemuisc_now:
			// Stops with a toast and no navigation while no template has been chosen.
			if (templateEntity == null) {
				TipUtil.showToast(getString(R.string.template_info_invalid));
				return;
			}
			// Argument order is template id, bsId, maximum image count, minimum image count.
			MVSelectPhotoActivity.start(this, templateEntity.getTid(), bsId,
					templateEntity.getMaxImageCount(),
					templateEntity.getMinImageCount());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videoPlayView != null) {
			videoPlayView.reset();
		}
		// Clears the shared MV cache when this screen is destroyed.
		MvCacheManager.getInstance().clear();
		KtvApplication.getInstance().eventBus.unregister(this);
		videoPlayView.reset();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Resets the video view when the instance state is saved.
		videoPlayView.reset();
	}

	/**
	 * A CloseEvent finishes this screen.
	 */
	public void onEventMainThread(CloseEvent event) {
		finish();
	}

	@Override
	protected String getTagForSunFlower() {
		return "“定制MV”界面";
	}
}
