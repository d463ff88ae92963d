/*
 * Shows one KTV venue's details and routes its buttons to navigation, calling, ranking,
 * promotions, bus, branch, photo and share screens. It can be opened with a full NearbyKtvInfo,
 * whose fields fill the header at once, or with just an id and name. Each onResume posts a delayed
 * message to KtvDetailHandler. requestDetail sends the detail request with KtvDetailCallback as
 * its result handler. Until detailInfo has been set, every click only shows a toast. The loading
 * flag keeps a second detail request from going out while one is marked pending.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.navi.activity.NaviStartActivity;
import com.iflytek.data.action.IActionEntrance;
import com.iflytek.ui.KtvRankFragmentActivity;
import com.iflytek.ui.action.KtvActionMainActivity;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.KtvDetailInfo;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.widget.ShareStatistics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvDetailCallback;
import unnamed.KtvDetailHandler;
import unnamed.KtvHelper;
import unnamed.LocationManager;
import unnamed.HttpResultCallback;
import unnamed.ShareDialog;
import unnamed.SocialShareHelper;
import unnamed.ShareRecordTask;
import unnamed.SignedRequest;

/**
 * 附近的KTV详情界面
 */
public class KtvDetailActivity extends TitleBaseActivity implements View.OnClickListener {

	/**
	 * Built on the first share click and kept, so onActivityResult can later hand results to its
	 * qqShareHolder.
	 */
	private SocialShareHelper shareDialog;
	private ImageView thumbImage;
	private ImageView photoEntryImage;
	private TextView addressText;
	private TextView phoneText;
	private TextView nameText;
	private TextView levelText;
	private TextView rangeText;
	private View navView;
	private View callView;
	private View rankView;
	private View busView;
	private ImageView levelIcon;
	private View actionView;
	private View branchView;
	private TextView hintText;
	/**
	 * Starts from the "id" extra and is replaced by nearbyInfo.id in initParams when a
	 * NearbyKtvInfo was passed; requestDetail sends it as the venue id.
	 */
	private int ktvId;
	private String ktvName;
	/**
	 * Null until set through setKtvInfo; while it is null, onClick rejects every click with a
	 * toast.
	 */
	private KtvDetailInfo detailInfo;
	/**
	 * First element of the "data" parcelable array, or null when the activity was opened by id.
	 */
	private NearbyKtvInfo nearbyInfo;
	
	/**
	 * Created with this activity; onResume posts message 1 to it after a 300 ms delay.
	 */
	private Handler handler = new KtvDetailHandler(this);

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_ktv_detail);
		// getInt returns 0 and getString null for missing keys, so a start through startWithInfo
		// leaves ktvId 0 and ktvName null until initParams copies them from nearbyInfo.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			ktvId = bundle.getInt("id");
			ktvName = bundle.getString("ktvName");
		}
		// Only the first entry is used; an absent or empty array leaves nearbyInfo null.
		NearbyKtvInfo[] items = (NearbyKtvInfo[]) getIntent().getParcelableArrayExtra("data");
		if ((items != null)&&(items.length>0)) {
			nearbyInfo = items[0];
		}
		// Registers for event bus callbacks such as onEventMainThread(ShareStatistics); onDestroy
		// unregisters, so the two calls must stay paired.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	/**
	 * 进入KTV详情界面，并且设置缺省数据
	 * 
	 * @param context
	 * @param info
	 */
	public static void startWithInfo(Context context, NearbyKtvInfo info) {
		Intent intent = new Intent(context, KtvDetailActivity.class);
		// Wrapped in a one-element array because onCreate reads "data" back with
		// getParcelableArrayExtra.
		intent.putExtra("data", new NearbyKtvInfo[]{info});
		context.startActivity(intent);
	}
	
	/**
	 * 通过KTV ID和名称进入KTV详情界面
	 * @param context
	 * @param ktvId
	 * @param ktvName
	 */
	public static void startById(Context context, int ktvId, String ktvName) {
		// Keys "id" and "ktvName" must match those read in onCreate; no "data" extra is set, so
		// initParams shows only the name.
		Bundle bundle = new Bundle();
		bundle.putInt("id", ktvId);
		bundle.putString("ktvName", ktvName);
		Intent intent = new Intent(context, KtvDetailActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		initTitle();
		rightButton.setBackgroundResource(R.drawable.icon_share);

		thumbImage = (ImageView) findViewById(R.id.image_ktv);
		photoEntryImage = (ImageView) findViewById(R.id.image_photo_entry);
		addressText = (TextView) findViewById(R.id.text_address);
		nameText = (TextView) findViewById(R.id.text_name);
		levelText = (TextView) findViewById(R.id.text_level);
		phoneText = (TextView) findViewById(R.id.text_phone);
		rangeText = (TextView) findViewById(R.id.text_range);
		navView = findViewById(R.id.ktv_nav);
		callView = findViewById(R.id.ktv_call);
		rankView = findViewById(R.id.ktv_rank);
		busView = findViewById(R.id.ktv_buslist);
		levelIcon = (ImageView) findViewById(R.id.icon_level);
		actionView = findViewById(R.id.ktv_actions);
		busView = findViewById(R.id.ktv_buslist);
		branchView = findViewById(R.id.ktv_branch);
		hintText = (TextView) findViewById(R.id.text_hint);
	}

	@Override
	protected void initListeners() {
		navView.setOnClickListener(this);
		callView.setOnClickListener(this);
		rankView.setOnClickListener(this);
		actionView.setOnClickListener(this);
		busView.setOnClickListener(this);
		branchView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		photoEntryImage.setOnClickListener(this);
		actionView.setOnClickListener(this);
		busView.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		// With preloaded info the header is filled from it at once, and ktvId and ktvName are
		// overwritten so later requests and shares use the passed venue.
		if (nearbyInfo != null) {
			ktvId = nearbyInfo.id;
			ktvName = nearbyInfo.name;
			nameText.setText(nearbyInfo.name);
			// An empty address or phone falls back to the unknown resource string instead of
			// showing nothing.
			if (KtvHelper.isEmptyString(nearbyInfo.address)) {
				addressText.setText(context.getString(R.string.ktv_address_unknown));
			}
			else
			{
				addressText.setText(nearbyInfo.address);
			}
			if (KtvHelper.isEmptyString(nearbyInfo.phone)) {
				phoneText.setText(getString(R.string.ktv_phone) + " " + getString(R.string.ktv_phone_unknown));
			}
			else
			{
				phoneText.setText(getString(R.string.ktv_phone) + " " + nearbyInfo.phone);
			}
			rangeText.setText(getString(R.string.ktv_range) + " " + nearbyInfo.range);
			// Level 1 venues show the level icon and the rank entry; any other level hides both
			// and shows the level text, which also removes the only route to
			// KtvRankFragmentActivity.
			if (nearbyInfo.level == 1) {
				levelIcon.setVisibility(View.VISIBLE);
				rankView.setVisibility(View.VISIBLE);
				levelText.setVisibility(View.GONE);
			}
			else
			{
				levelIcon.setVisibility(View.GONE);
				rankView.setVisibility(View.GONE);
				levelText.setVisibility(View.VISIBLE);
			}
			
			// 缓存KTV头部封面图
			DateUtils.loadImage(photoEntryImage, thumbImage, nearbyInfo.url, R.drawable.default_pic);
		}
		else
		{
			// Without preloaded info only the name passed to startById is shown.
			nameText.setText(ktvName);
		}
		setTitle(context.getString(R.string.ktv_detail));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Posted on every resume, not just the first one.
		handler.sendEmptyMessageDelayed(1, 300);
	}
	
	@Override
	public void onClick(View v) {
		// Guards every branch below, back included, so they can read detailInfo without their own
		// null checks.
		if (detailInfo == null) {
			FaceUtils.showToast("ktv详情正在获取，请稍等");
			return;
		}
		if (v == backButton) {
			finish();
		}
		else if (v == rightButton) {
			// Rapid repeat taps, as judged by DateUtils.isFastClick, return without opening
			// another dialog.
			if (DateUtils.isFastClick()||(detailInfo == null)) {
				return;
			}
			if (shareDialog == null) {
				shareDialog = new SocialShareHelper(this);
			}
			// A null address or phone becomes an empty string so String.format below does not
			// insert the text null.
			if (detailInfo.address == null) {
				detailInfo.address = "";
			}
			if (detailInfo.phone == null) {
				detailInfo.phone = "";
			}
			String text = "";
			// Picks the address-only template when there is no phone, otherwise the template that
			// takes address then phone.
			if (KtvHelper.isEmptyString(detailInfo.phone)) {
				text = String.format(getString(R.string.share_ktv_address_template),detailInfo.address);
			}
			else {
				text = String.format(getString(R.string.share_ktv_phone_template),detailInfo.address,detailInfo.phone);
			}
			// Shares the cover drawable currently shown, as a bitmap, together with the remote pic
			// url, the venue name and the composed text.
			shareDialog.setShareData(DateUtils.drawableToBitmap(photoEntryImage.getDrawable()), detailInfo.pic, ktvName, text, "http://share.example");
			ShareDialog rp = new ShareDialog(context, shareDialog);
			// The statistics object carries ktvCode as its content id; onEventMainThread records
			// the type, channel and content id of ShareStatistics events.
			ShareStatistics statistics = new ShareStatistics(ShareStatistics.EShareType.KTVDetail);
			statistics.contentId = detailInfo.ktvCode;
			rp.shareStatistics = statistics;
			rp.show();
		}
		else if (v == navView) {
			// A zero latitude or longitude counts as an unknown address, so a venue lying exactly
			// on the equator or prime meridian cannot be navigated to.
			if ((detailInfo.latitude == 0)||(detailInfo.longitude == 0)) {
				FaceUtils.showToastResource(R.string.ktv_address_unknown);
			}
			else if (!LocationManager.getInstance().realLocation.isLocationValid()) {
				FaceUtils.showToastResource(R.string.location_nav_tips);
			}
			else {
				Intent intent = new Intent(this, NaviStartActivity.class);
				intent.putExtra("longitude", detailInfo.longitude);
				intent.putExtra("latitude", detailInfo.latitude);
				startActivity(intent);
			}
		}
		else if (v == callView) {
			if (KtvHelper.isEmptyString(detailInfo.phone)) {
				FaceUtils.showToastResource(R.string.ktv_phone_unknown);
			} else {
				KtvHelper.showBindPhoneDialog(KtvDetailActivity.this,detailInfo.phone);
			}
		}
		else if (v == photoEntryImage) {
			ArrayList<PhotoInfo> photos = loadPhotos();
			// loadPhotos returns null rather than an empty list, so null is its only no-photos
			// signal.
			if (photos == null) {
				FaceUtils.showToastResource(R.string.ktv_no_photos);
			}
			else {
				KtvPhotoActivity.startWithPhotos(context, ktvName, photos);
			}
			
		}
		else if (v == rankView) {
			// The rank screen takes the venue id as a string.
			KtvRankFragmentActivity.start(KtvDetailActivity.this,String.valueOf(ktvId),ktvName);
		}
		else if (v == actionView) {
			KtvActionMainActivity.start(this, detailInfo.id, detailInfo.ktvCode, ktvName, IActionEntrance.KTV_DETAIL);
		}
		else if (v == busView) {
			KtvBusActivity.start(this, ktvId);
		}
		else if (v == branchView) {
			KtvBranchActivity.start(this, ktvId);
		}
	}
	
	/**
	 * Parses detailInfo.pics as a JSON array of objects and takes each object's "url" as both the
	 * big and the small picture. A parse error ends the loop silently and keeps the entries read
	 * so far: [{"url":"a"},{"x":1}] yields one photo because getString throws on the second
	 * object. Null or empty pics, or no entry read, gives null.
	 */
	private ArrayList<PhotoInfo> loadPhotos() {
		if ((detailInfo.pics != null)&&(!KtvHelper.isEmptyString(detailInfo.pics))) {
			ArrayList<PhotoInfo> photos = new ArrayList<PhotoInfo>();
			try {
				JSONArray array = new JSONArray(detailInfo.pics);
				int count = array.length();
				JSONObject object;
				PhotoInfo info;
				for (int i=0;i<count;i++) {
					object = array.getJSONObject(i);
					info = new PhotoInfo();
					info.bigPic = object.getString("url");
					info.pic = info.bigPic;
					final String pic2 = info.bigPic;
					photos.add(info);
				}
			} catch (Exception e) {
			}
			if (photos.size() != 0) {
				return photos;
			}
		}
		return null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only once a share helper exists and its qqShareHolder.tencent is
		// set, so share results reach that client.
		if (shareDialog != null) {
			if ((shareDialog.qqShareHolder != null)&&(shareDialog.qqShareHolder.tencent != null)) {
				shareDialog.qqShareHolder.tencent.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	@Override
	protected String getTagForSunFlower() {
		return "KTV详情页面";
	}
	
	/**
	 * Set true by requestDetail and cleared only through setLoading, so it blocks further detail
	 * requests until setLoading(false) is called.
	 */
	private boolean loading = false;

	/**
	 * Receives the ktvDetail response; as a field, every request made by this activity reuses the
	 * same instance.
	 */
	private HttpResultCallback requestCallback = new KtvDetailCallback(this);
	
	/**
	 * Static accessors for KtvDetailCallback and KtvDetailHandler. The level views are handed
	 * out as initParams uses them: level icon and rank entry for level 1, level text otherwise.
	 */
	public static void setLoading(KtvDetailActivity activity, boolean loading) {
		activity.loading = loading;
	}

	public static KtvDetailInfo getKtvInfo(KtvDetailActivity activity) {
		return activity.detailInfo;
	}

	public static void setKtvInfo(KtvDetailActivity activity, KtvDetailInfo info) {
		activity.detailInfo = info;
	}

	public static String getKtvName(KtvDetailActivity activity) {
		return activity.ktvName;
	}

	public static void setKtvName(KtvDetailActivity activity, String ktvName) {
		activity.ktvName = ktvName;
	}

	public static TextView getNameText(KtvDetailActivity activity) {
		return activity.nameText;
	}

	public static TextView getAddressText(KtvDetailActivity activity) {
		return activity.addressText;
	}

	public static TextView getPhoneText(KtvDetailActivity activity) {
		return activity.phoneText;
	}

	public static TextView getDistanceText(KtvDetailActivity activity) {
		return activity.rangeText;
	}

	public static View getLevelIcon(KtvDetailActivity activity) {
		return activity.levelIcon;
	}

	public static View getLevelText(KtvDetailActivity activity) {
		return activity.rankView;
	}

	public static View getNormalLevelIcon(KtvDetailActivity activity) {
		return activity.levelText;
	}

	public static View getPromotionView(KtvDetailActivity activity) {
		return activity.actionView;
	}

	public static View getBusinessInfoView(KtvDetailActivity activity) {
		return activity.busView;
	}

	public static TextView getBranchText(KtvDetailActivity activity) {
		return activity.hintText;
	}

	public static View getBranchView(KtvDetailActivity activity) {
		return activity.branchView;
	}

	public static ImageView getPicView(KtvDetailActivity activity) {
		return activity.thumbImage;
	}

	/**
	 * 请求KTV详情数据
	 */
	public static void requestDetail(KtvDetailActivity activity) {
		// Does nothing while a request is marked loading.
		if (!activity.loading) {
			activity.loading = true;
			SignedRequest request = new SignedRequest("ktvDetail");
			request.putInt("id", activity.ktvId);
			// Coordinates come from currentLocation, not from the realLocation that onClick checks
			// before navigation.
			request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
			request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
			AppServerClient.send(request, activity.requestCallback);
		}
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(ShareStatistics statistics)
	{
		// Builds an addShareRecord task from the event's type, channel and content id.
		new ShareRecordTask("addShareRecord",statistics.type.getType(),statistics.channel.getChannel(),statistics.contentId);
	}
}
