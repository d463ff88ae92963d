/*
 * Shows why entering a room failed and offers two ways out. Back calls UserSession.restoreUser and
 * closes the screen. Entering a room number opens InputRoomNumberActivity with the
 * IBindRoomLogicListener taken from the Intent, then closes this screen. The message comes from
 * the "failed_msg" extra, and the room_call_fail string is shown instead when that extra is empty.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import unnamed.KtvHelper;
import unnamed.UserSession;

public class ComeIntoRoomFailActivity extends BaseActivity implements View.OnClickListener {

    private TextView failedText;

    private IBindRoomLogicListener bindListener;

    @Override
    protected void onCreate() {
        setContentView(R.layout.comeinto_room_activity);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Arrives as a Serializable extra and is forwarded unchanged to InputRoomNumberActivity.
        bindListener = (IBindRoomLogicListener) intent
                .getSerializableExtra("bindRoomLogicListener");
        failedText = (TextView) findViewById(R.id.comeinto_failt_number);
        findViewById(R.id.comeinto_back).setOnClickListener(this);
        findViewById(R.id.comeinto_input_number).setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        String msg = getIntent().getStringExtra("failed_msg");
        if (KtvHelper.isEmptyString(msg)) {
            failedText.setText(R.string.room_call_fail);
        } else {
            failedText.setText(msg);
        }
    }

    @Override
    protected String getTagForSunFlower() {
        return "进入包房失败界面";
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comeinto_back:// 返回
                UserSession.restoreUser();
                finish();
                break;
            case R.id.comeinto_input_number:// 输入包房号
                InputRoomNumberActivity.start(context, bindListener);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key restores the user just like the on-screen back button. The event
        // still goes to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UserSession.restoreUser();
        }
        return super.onKeyDown(keyCode, event);
    }
}
