/*
 * Shows a branch's business hours and transit details. initViews sends a single "businessInfo"
 * request for the branch id from the intent, and KtvBusCallback fills the address, phone and three
 * row views through the static accessors. Only the back button is handled.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torbevo.kalaok.views.WindowHintView;

import unnamed.AppServerClient;
import unnamed.KtvBusCallback;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;

public class KtvBusActivity extends TitleBaseActivity implements View.OnClickListener {
    private WindowHintView hintView;
    /**
     * Taken from the "id" extra; it is 0 when that extra is absent.
     */
    private int branchId;
    private TextView addressText, phoneText;
    private View firstRow, secondRow, thirdRow;
    private HttpResultCallback busCallback = new KtvBusCallback(this);

    public static View getFirstRow(KtvBusActivity activity) {
        return activity.firstRow;
    }

    public static WindowHintView getHintView(KtvBusActivity activity) {
        return activity.hintView;
    }

    public static TextView getAddressText(KtvBusActivity activity) {
        return activity.addressText;
    }

    public static TextView getPhoneText(KtvBusActivity activity) {
        return activity.phoneText;
    }

    public static View getSecondRow(KtvBusActivity activity) {
        return activity.secondRow;
    }

    public static View getThirdRow(KtvBusActivity activity) {
        return activity.thirdRow;
    }
    
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_ktv_bus);
        branchId = getIntent().getIntExtra("id", 0);
    }
    
    @Override
    protected void initViews() {
        initTitle();
        addressText = (TextView)findViewById(R.id.bus_address);
        phoneText = (TextView)findViewById(R.id.bus_phone_number);
        hintView = (WindowHintView)findViewById(R.id.windowHintView);
        firstRow = findViewById(R.id.bus_first_row);
        thirdRow = findViewById(R.id.bus_third_row);
        secondRow = findViewById(R.id.bus_second_row);
        // The request is sent only after every view has been looked up, so the callback finds them
        // bound. It is sent once per creation, and nothing in this class retries it.
        SignedRequest request = new SignedRequest("businessInfo");
        request.putInt("id", branchId);
        AppServerClient.send(request, true, busCallback);
    }

    @Override
    protected void initParams() {
        title.setText(R.string.ktv_business_root_title);
        rightButton.setVisibility(View.GONE);
        headProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }
    
    public static void start( Context context, int branchId ) {
        Intent intent = new Intent(context, KtvBusActivity.class);
        intent.putExtra("id", branchId);
        context.startActivity(intent);
    }
    @Override
    public void onClick( View view ) {
        // Only the back button is wired to this listener, so any other view is ignored.
        if ( view == backButton ) {
            finish();
        }
    }
	/**
	 * Returns a fixed tag string that identifies this screen.
	 */
	@Override
	protected String getTagForSunFlower() {
		return "营业时间、公交路线";
	}
}
