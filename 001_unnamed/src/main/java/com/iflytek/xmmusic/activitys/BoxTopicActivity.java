/*
 * Lets the user set a subject for the current room. The title bar's right button is turned into a
 * text button, and pressing it sends the trimmed input as a signed "roomSubject" request.
 * BoxTopicTextWatcher follows edits to the input field, and BoxTopicSubmitCallback receives the
 * server reply. Both reach the view fields and the loading dialog through the static getters.
 * finishDelayed posts a FinishActivityRunnable on the UI thread so the screen can close after a
 * pause.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BoxTopicSubmitCallback;
import unnamed.BoxTopicTextWatcher;
import unnamed.FaceUtils;
import unnamed.FinishActivityRunnable;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.DensityUtils;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UiThreadHelper;
import unnamed.UserSession;

public class BoxTopicActivity extends TitleBaseActivity implements View.OnClickListener {
    private EditText subjectInput;
    private TextView hintText;
    private ImageView clearButton;
    private LoadingDialog loadingDialog;

    private TextWatcher textWatcher = new BoxTopicTextWatcher(this);

    private HttpResultCallback responseCallback = new BoxTopicSubmitCallback(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BoxTopicActivity.class));
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        subjectInput.addTextChangedListener(textWatcher);
        clearButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        rightButton.setText(R.string.finsh);
        // Drops the default button background so only the text shows, colored by the state list
        // set next.
        rightButton.setBackgroundDrawable(null);
        rightButton.setTextColor(getResources()
                .getColorStateList(R.color.titlebar_right_text_state));
        // Adds 10 dp of horizontal padding on each side, converted to pixels for the screen
        // density.
        rightButton.setPadding(DensityUtils.dpToPx(this, 10f), 0,
                DensityUtils.dpToPx(this, 10f), 0);
        setTitle(getString(R.string.box_topic_title));

    }

    @Override
    protected void initViews() {
        initTitle();
        subjectInput = (EditText) findViewById(R.id.subject_input);
        hintText = (TextView) findViewById(R.id.subject_hint);
        clearButton = (ImageView) findViewById(R.id.subject_clear);
        // The clear icon starts visible only if the field already holds text when the views are
        // built.
        clearButton.setVisibility(subjectInput.length() > 0 ? View.VISIBLE
                : View.GONE);
        // Built once and reused; it is shown before each submit request.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(getString(R.string.loading_data));
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.boxtopic_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (backButton == v) {
            finish();
        } else if (rightButton == v) {
            // Trimming makes whitespace-only input count as empty, so it is rejected with a toast
            // before any dialog or request.
            String s = subjectInput.getText().toString().trim();
            if (KtvHelper.isEmptyString(s)) {
                FaceUtils.showToast(getString(R.string.box_topic_message));
                return;
            }
            loadingDialog.show();
            SignedRequest request = new SignedRequest("roomSubject");
            // With no current room, the request carries only the subject, without ktvCode or
            // roomCode.
            if (UserSession.currentRoom != null) {
                request.putString("ktvCode", UserSession.currentRoom.ktvCode);
                request.putString("roomCode", UserSession.currentRoom.roomCode);
            }
            request.putString("subject", s);

            AppServerClient.send(request, responseCallback);
        } else if (clearButton == v) {
            subjectInput.setText("");
        }
    }

    @Override
    protected String getTagForSunFlower() {
        return "包厢主题界面";
    }

    // The delay argument is ignored; a fixed one second is used.
    public static void finishDelayed(BoxTopicActivity o, long timeoutTime) {
        UiThreadHelper.postDelayed(1000l, new FinishActivityRunnable(o));
    }

    public static LoadingDialog getLoadingDialog(BoxTopicActivity activity) {
        return activity.loadingDialog;
    }

    public static EditText getSubjectInput(BoxTopicActivity activity) {
        return activity.subjectInput;
    }

    public static TextView getHintText(BoxTopicActivity activity) {
        return activity.hintText;
    }

    public static ImageView getClearButton(BoxTopicActivity activity) {
        return activity.clearButton;
    }
}
