/*
 * Drives the room reservation screen. It reads a list of nearby KTVs and a starting index from the
 * launch intent, builds a ReserveRoomState, and fires async requests for the KTV detail and the
 * package list, whose callback classes write results back into that state. Those callback and
 * listener classes reach this activity's private fields only through the static accessors and
 * helpers here, such as setupPackagePanel, loadRoomTypes, showBannerFragment and updatePrice.
 * Clicks open wheel dialogs to change the KTV, room type or time, toggle the package panel, open
 * the package page, or submit an order, and refreshPrice rewrites the order button text from the
 * state.
 */
package com.iflytek.xmmusic.ktv.reserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.ktv.PackgeOrderIntroduceActivity;
import com.iflytek.xmmusic.ktv.reserve.banner.ReserveBannerFragment;
import com.iflytek.xmmusic.ktv.reserve.packagelist.PackageListPanel;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.FaceUtils;
import unnamed.ReserveKtvDetailCallback;
import unnamed.KtvDetailRequest;
import unnamed.KtvHelper;
import unnamed.NearbyKtvPosterItem;
import unnamed.NonLockedCodeFilter;
import unnamed.PackageAnimListener;
import unnamed.PackageListCallback;
import unnamed.PackageListResponseCallback;
import unnamed.PackageSelectListener;
import unnamed.RefreshListener;
import unnamed.ReserveRoomState;
import unnamed.RoomDatePackageCheckCallback;
import unnamed.RoomDatePackageCheckRequest;
import unnamed.RoomOrderPriceCallback;
import unnamed.RoomOrderPriceRequest;
import unnamed.RoomPackageListRequest;
import unnamed.RoomPicsCallback;
import unnamed.RoomTimeListener;
import unnamed.RoomTypeInfoListener;
import unnamed.RoomTypeRequestCallback;
import unnamed.RoomTypeSelectListener;
import unnamed.RoomTypesRequest;
import unnamed.SegmentSelectListener;
import unnamed.SingleColWheelDialogBuilder;
import unnamed.ThreeColWheelDialog;
import unnamed.ThreeColWheelParams;

public class ReserveRoomActivity extends AbsTitleActivity implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code reloads the KTV
     * detail and package list.
     */
    private static final int REQ_CODE_ORDER = 1001;
    private TextView ktvNameText;
    private TextView changeKtvText;
    private RelativeLayout roomLayout, timeLayout;
    private TextView dateText, timeText, hourText, priceText;
    private Button orderButton;
    private FrameLayout panelContainer;
    private ImageView expandArrow;
    private PackageListPanel packageListPanel;
    private LinearLayout packageLayout;
    private TextView packageIntroText;
    /**
     * Shared selection model holding the selected KTV, room type, time, package and loaded detail;
     * it is read by the click handlers, orderRoom and refreshPrice, and passed into the request
     * callbacks.
     */
    private ReserveRoomState reserveState;
    /**
     * Wheel parameters for the time dialog, installed through setTimePicker and cleared by
     * resetTimeSelection; while it is null, tapping the time row only records the click log and
     * opens nothing.
     */
    private ThreeColWheelParams timePicker;

    // Accessors used by the listener and callback classes.
    public static ReserveRoomState getReserveState(ReserveRoomActivity activity) {
        return activity.reserveState;
    }

    public static ThreeColWheelParams setTimePicker(ReserveRoomActivity activity, ThreeColWheelParams timePicker) {
        activity.timePicker = timePicker;
        return timePicker;
    }

    public static PackageListPanel getPackageListPanel(ReserveRoomActivity activity) {
        return activity.packageListPanel;
    }

    public static ImageView getExpandArrow(ReserveRoomActivity activity) {
        return activity.expandArrow;
    }

    public static TextView getKtvNameText(ReserveRoomActivity activity) {
        return activity.ktvNameText;
    }

    public static TextView getDateText(ReserveRoomActivity activity) {
        return activity.dateText;
    }

    public static TextView getTimeText(ReserveRoomActivity activity) {
        return activity.timeText;
    }

    public static TextView getHourText(ReserveRoomActivity activity) {
        return activity.hourText;
    }

    public static TextView getPriceText(ReserveRoomActivity activity) {
        return activity.priceText;
    }

    public static LinearLayout getPackageLayout(ReserveRoomActivity activity) {
        return activity.packageLayout;
    }

    /**
     * Clears the picker and the four text rows, then recomputes the button price from
     * reserveState, which this method leaves untouched, so the shown price still follows the
     * state's room type, time and package.
     */
    public static void resetTimeSelection(ReserveRoomActivity activity) {
        activity.timePicker = null;
        activity.dateText.setText("");
        activity.timeText.setText("");
        activity.hourText.setText("");
        activity.priceText.setText("");
        activity.refreshPrice();
    }

    @Override
    protected final void initViews(View contentView) {
        ktvNameText = (TextView) contentView.findViewById(R.id.text_ktvname);
        changeKtvText = (TextView) contentView.findViewById(R.id.text_changektv);
        dateText = (TextView) contentView.findViewById(R.id.text_date);
        timeText = (TextView) contentView.findViewById(R.id.text_time);
        hourText = (TextView) contentView.findViewById(R.id.text_hour);
        priceText = (TextView) contentView.findViewById(R.id.text_price);

        roomLayout = (RelativeLayout) contentView.findViewById(R.id.layout_room);
        timeLayout = (RelativeLayout) contentView.findViewById(R.id.layout_time);

        packageIntroText = (TextView) contentView.findViewById(R.id.text_intro);
        orderButton = (Button) contentView.findViewById(R.id.btn_order);

        panelContainer = (FrameLayout) contentView.findViewById(R.id.layout_packagelist);

        expandArrow = (ImageView) contentView.findViewById(R.id.img_arrow);

        packageLayout = (LinearLayout) contentView.findViewById(R.id.layout_packageselected);

        // These extras are the ones startWithKtvList writes; the index falls back to 0 when it is
        // absent.
        ArrayList<NearbyKtvInfo> ktvinfos = getIntent().getParcelableArrayListExtra("ktvlist");
        reserveState = new ReserveRoomState(ktvinfos, this);
        reserveState.selectKtvByIndex(getIntent().getIntExtra("defaultKtvIndex", 0));
        // The state must exist and have a KTV selected before this runs, because both loaders read
        // selectedKtv.
        onLoginFailed();
        ktvNameText.setText(reserveState.selectedKtv.name);

        changeKtvText.setOnClickListener(this);
        roomLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        packageIntroText.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        expandArrow.setOnClickListener(this);
        packageLayout.setOnClickListener(this);

        // The referring log built in start is chained into the page-entry log; it is null when the
        // launcher passed none.
        ClientLog.Build referLog = getIntent().getParcelableExtra("log");
        ClientLog.logWithBeginTime("/ktvid_" + reserveState.selectedKtv.ktvCode, "feedback", "进入预定页面", "page_reserve", "resp_clickReserve", referLog);
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.reserve_room;
    }

    @Override
    protected final String getTitleText() {
        return "预订";
    }

    @Override
    protected final String getPageName() {
        return "预订";
    }

    @Override
    public void onClick(View v) {
        View target = v;
        // Only the KTV, room and time branches log: each builds a click log first and, once its
        // dialog is shown, closes it with a feedback log.
        if (target == changeKtvText) {
            String key = "/ktvid_" + reserveState.selectedKtv.ktvCode + "/预定";
            ClientLog.Build log = ClientLog.logWithBuilder(key, "click", "点击更换KTV", "bt_changeKtv", "req_changeKtv");

            SingleColWheelDialogBuilder builder = new SingleColWheelDialogBuilder(ReserveRoomActivity.this);
            builder.title = "选择KTV";
            builder.items = KtvHelper.nearbyKtvNames(reserveState.nearbyKtvs);
            builder.selectedIndex = reserveState.selectedKtv.getIndex();
            builder.listener = new SegmentSelectListener(ReserveRoomActivity.this);
            builder.build().show();

            ClientLog.logWithBeginTime(key, "feedback", "打开选择KTV对话框", "page_reserve", "resp_changeKtv", log);
        } else if (target == roomLayout) {
            String key = "/ktvid_" + reserveState.selectedKtv.ktvCode + " /预定";
            ClientLog.Build log = ClientLog.logWithBuilder(key, "click", "点击选择包厢", "bt_selectRoom", "req_selectRoom");

            SingleColWheelDialogBuilder builder = new SingleColWheelDialogBuilder(ReserveRoomActivity.this);
            builder.title = "选择房间";
            builder.items = KtvHelper.formatRoomTypeNames(reserveState.roomTypes);
            // With no room type chosen yet, the builder keeps its own default index.
            if (reserveState.selectedRoomType != null) {
                builder.selectedIndex = reserveState.selectedRoomType.getIndex();
            }
            builder.listener = new RoomTypeSelectListener(ReserveRoomActivity.this);
            builder.build().show();

            ClientLog.logWithBeginTime(key, "feedback", "进入包厢类型列表对话框", "page_reserve", "resp_selectRoom", log);
        } else if (target == timeLayout) {
            String key = "/ktvid_" + reserveState.selectedKtv.ktvCode + " /预定";
            ClientLog.Build log = ClientLog.logWithBuilder(key, "click", "点击选择时间段", "bt_selectTimeBucket", "req_selectTimeBucket");

            // The three wheel indices are re-seeded from the current selection on every tap, so
            // the dialog reopens at the chosen date, time and hour; this reads selectedTime, so it
            // expects selectedTime to be set whenever timePicker is.
            if (timePicker != null) {
                ThreeColWheelParams params = timePicker;
                params.firstIndex = reserveState.selectedTime.getDefaultDateIndex();
                params.secondIndex = reserveState.selectedTime.getDefaultTimeIndex();
                params.thirdIndex = reserveState.selectedTime.getDefaultHourIndex();

                new ThreeColWheelDialog(params.context, params, (byte) 0).show();
                ClientLog.logWithBeginTime(key, "feedback", "进入选择时间段列表对话框", "page_reserve", "resp_selectTimeBucket", log);
            }
        } else if (target == packageIntroText) {
            // Does nothing until the detail callback has filled ktvDetail.
            if (this.reserveState.ktvDetail != null) {
                PackgeOrderIntroduceActivity.startFromReserve(this, this.reserveState.ktvDetail.packagePageUrl, reserveState.ktvDetail.ktvCode);
            }
        } else if (target == orderButton) {
            orderRoom(reserveState);
        } else if (target == expandArrow || target == packageLayout) {
            togglePackageList();
        }
    }

    /**
     * Returns early until setupPackagePanel has created the panel.
     */
    private void togglePackageList() {
        if (packageListPanel == null) {
            return;
        }
        // While the panel is expanded, packageLayout has no click listener, so only the arrow
        // collapses it; collapsing restores the listener. Only the expand call gets an animation
        // listener.
        if (packageListPanel.isExpand()) {
            packageLayout.setOnClickListener(ReserveRoomActivity.this);
            packageListPanel.collapse(null);
            expandArrow.setImageResource(R.drawable.arrow_right);
        } else {
            packageListPanel.expand(new PackageAnimListener(ReserveRoomActivity.this));
            packageLayout.setOnClickListener(null);
            expandArrow.setImageResource(R.drawable.arrow_down);
        }
    }

    /**
     * Reloads the KTV detail and the package list for whichever KTV is selected now; called from
     * initViews and after a successful order result.
     */
    public final void onLoginFailed() {
        loadDetail(reserveState, new RoomPicsCallback(this));
        loadPackages(reserveState, new PackageListCallback(this));
    }

    /**
     * Shows a progress indicator, then requests packages by the selected KTV code; it reads
     * selectedKtv without a null check, so a KTV must already be selected.
     */
    private void loadPackages(ReserveRoomState state, PackageListCallback callback) {
        showProgressById(R.string.progress_loading);
        AppUtils.resolveCall(new RoomPackageListRequest(state.selectedKtv.ktvCode))
                .executeAsync(new PackageListResponseCallback(state, callback, this));
    }

    /**
     * When no KTV is selected, no detail request is sent and the callback never runs.
     */
    private void loadDetail(ReserveRoomState state, RoomPicsCallback callback) {
        if (state.selectedKtv != null) {
            AppUtils.resolveCall(new KtvDetailRequest(state.selectedKtv.id))
                    .executeAsync(new ReserveKtvDetailCallback(state, callback));
        }
    }

    private void orderRoom(ReserveRoomState state) {
        // Without a login, the login screen opens and nothing is ordered.
        if (FaceUtils.isLoggedIn() == false) {
            XMLoginActivity.start((Context) this);
            return;
        }

        // A room type and a time are both required, and a time of 0 hours counts as not chosen; if
        // any is missing, a toast is shown and the method stops.
        if (state.selectedTime == null || state.selectedRoomType == null || state.selectedTime.getDefaultHour() == 0) {
            FaceUtils.showToast("请选择包厢类型和预订时间");
            return;
        }

        if (state.selectedTime != null) {
            CreateRoomOrderParams params = new CreateRoomOrderParams();
            params.setKtvCode(state.selectedKtv.ktvCode);
            params.setKtvName(state.selectedKtv.name);
            params.setDay(state.selectedTime.getDefaultDate());
            params.setOrderFromTime(state.selectedTime.getOrderBeginTime());
            params.setHours(state.selectedTime.getDefaultHour());
            // The package is optional; without one the order carries only the room type and time.
            if (state.selectedPackage != null) {
                params.setPackageNo(state.selectedPackage.getNo());
                params.setPackageDescription(state.selectedPackage.getDescription());
                params.setPackageName(state.selectedPackage.getName());
            }
            params.setType(state.selectedRoomType.getType());
            params.setTypeName(state.selectedRoomType.getTypeName());
            params.setRoomDescription(state.selectedRoomType.getDescription());
            // Reads ktvDetail, so the detail request must have completed before ordering.
            params.setRoomOrderContacts(state.ktvDetail.roomOrderContacts);

            ApiRequest request = AppUtils.resolveCall(new RoomOrderPriceRequest(params));
            // The filter is set on the request before executeAsync, so it is in place for this
            // call's response.
            request.filter = new NonLockedCodeFilter(state);

            // Progress is shown before the call; the callback receives the state, this activity
            // and the params.
            showProgressById(R.string.progress_loading);
            request.executeAsync(new RoomOrderPriceCallback(state, this, params, null));
        }
    }

    /**
     * Entry point from a poster list: converts it to NearbyKtvInfo entries, finds the selected
     * KTV's index, and records a click log that becomes the referring log.
     */
    public static void start(Context context, List<NearbyKtvPosterItem> ktvlist, NearbyKtvInfo selectedKtv) {
        ClientLog.Build referClick = ClientLog.logWithBuilder("/", "click", "点击预定事件", "bt_reserve", "req_clickReserve");
        startWithKtvList(context, KtvHelper.extractNearbyKtvInfos(ktvlist), KtvHelper.indexOfNearbyKtv(ktvlist, selectedKtv), referClick);
    }

    /**
     * The extra keys written here must match the ones read in initViews; the log extra is left out
     * when referLog is null.
     */
    public static void startWithKtvList(Context context, ArrayList<NearbyKtvInfo> ktvlist, int defaultKtvIndex, ClientLog.Build referLog) {
        Intent i = new Intent(context, ReserveRoomActivity.class);
        if (referLog != null) {
            i.putExtra("log", referLog);
        }
        i.putParcelableArrayListExtra("ktvlist", ktvlist);
        i.putExtra("defaultKtvIndex", defaultKtvIndex);
        context.startActivity(i);
    }

    /**
     * Replaces whatever is in R.id.viewpager with a banner fragment given the room list and the
     * selected KTV code; commit schedules the transaction rather than running it at once.
     */
    public static void showBannerFragment(ReserveRoomActivity activity, ArrayList list) {
        ReserveBannerFragment fragment = new ReserveBannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomlist", list);
        args.putString("ktvcode", activity.reserveState.selectedKtv.ktvCode);
        fragment.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, fragment).commit();
    }

    /**
     * Sends the date and package check request; the callback gets the panel as it is at this
     * moment, which is null if setupPackagePanel has not run yet.
     */
    public static void loadRoomList(ReserveRoomActivity activity) {
        ReserveRoomState state = activity.reserveState;
        RefreshListener refreshListener = new RefreshListener(activity);
        PackageListPanel panel = activity.packageListPanel;
        AppUtils.resolveCall(new RoomDatePackageCheckRequest())
                .executeAsync(new RoomDatePackageCheckCallback(state, panel, refreshListener, activity));
    }

    /**
     * Requests room types for the selected KTV; the callback gets one listener for room-type info
     * and a separate one for time buckets.
     */
    public static void loadRoomTypes(ReserveRoomActivity activity) {
        ReserveRoomState state = activity.reserveState;
        RoomTypeInfoListener refreshRoomTypeListener = new RoomTypeInfoListener(activity);
        RoomTimeListener refreshTimeBucketListener = new RoomTimeListener(activity);

        AppUtils.resolveCall(new RoomTypesRequest(state.selectedKtv.ktvCode))
                .executeAsync(new RoomTypeRequestCallback(state, refreshRoomTypeListener, activity, refreshTimeBucketListener));
    }

    /**
     * Clears the container before adding a freshly inflated panel, so repeated calls leave exactly
     * one panel; the field and its item listener then point at the new panel.
     */
    public static void setupPackagePanel(ReserveRoomActivity activity) {
        View panel = LayoutInflater.from(activity).inflate(R.layout.ktv_package_list_panel, null);
        activity.panelContainer.removeAllViews();
        activity.panelContainer.addView(panel);
        activity.packageListPanel = (PackageListPanel) panel.findViewById(R.id.layout_packageList);
        activity.packageListPanel.setOnItemSelectedListener(new PackageSelectListener(activity));
    }

    public static void updatePrice(ReserveRoomActivity activity) {
        activity.refreshPrice();
    }

    private void refreshPrice() {
        String format = getString(R.string.order_price);
        ReserveRoomState state = this.reserveState;
        // A selected package's price replaces the room price times hours
        float roomPrice = state.selectedRoomType != null && state.selectedTime != null
                ? 0.0F + state.selectedRoomType.getPrice() * state.selectedTime.getDefaultHour() : 0.0F;
        // Example: a room price of 88 over 3 hours gives 264 before formatting; with a package
        // priced 198 selected, the button shows 198 instead. With no package and either the room
        // type or the time missing, it shows 0.
        this.orderButton.setText(String.format(format, KtvHelper.formatFloat(state.selectedPackage != null ? state.selectedPackage.getPrice() : roomPrice)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK combined with REQ_CODE_ORDER reloads data; every other result code or
        // request code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQ_CODE_ORDER) {
                    onLoginFailed();
                }
                break;
            default:
                break;
        }
    }
}
