/*
 * Lets the user type a room number on an on-screen keypad and bind to that room. Every keypad key
 * shares one click handler that reads the key's tag: "ok" submits, "del" removes the last
 * character, and any other tag is appended. An optional bind listener arrives as a Serializable
 * intent extra and is passed both to the binding call and to the QR-code screen. When the activity
 * is destroyed, the current room state is posted on a static event bus if that bus exists.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.ui.action.KtvContestDetailActivity;

import unnamed.ConsumeTouchListener;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.LoadingDialogHelper;
import unnamed.RoomBindCallback;
import unnamed.RoomNumberHandler;
import unnamed.RoomNumberTextWatcher;
import unnamed.UserSession;

public class InputRoomNumberActivity extends BaseActivity implements View.OnClickListener {
    private EditText inputEdit;
    private TextView qrCodeButton;
    private IBindRoomLogicListener bindListener;
    private TextWatcher textWatcher;

    public InputRoomNumberActivity() {
        new RoomNumberHandler(this);
        // The text watcher is created once in the constructor but attached only in initListeners,
        // after inputEdit has been looked up.
        textWatcher = new RoomNumberTextWatcher(this);
    }

    public static IBindRoomLogicListener getBindListener(InputRoomNumberActivity activity) {
        return activity.bindListener;
    }

    public static EditText getInputEdit(InputRoomNumberActivity activity) {
        return activity.inputEdit;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_input_room_number);

        qrCodeButton = (TextView) findViewById(R.id.two_dimensional_code);
        qrCodeButton.setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both start variants use FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance is brought
     * forward instead of a new one being created, and getIntent keeps returning the intent that
     * first created it.
     */
    public static void start(Context context, IBindRoomLogicListener listener ) {
        startWithFlags(context, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, listener );
    }
    public static void start(Context context ) {
        startWithFlags(context, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null );
    }
    
    public static void startWithFlags(Context context, int flags, IBindRoomLogicListener listener) {
        Intent intent = new Intent();
        intent.addFlags(flags);
        intent.setClass(context, InputRoomNumberActivity.class);
        // The extra is added only for a non-null listener, so initViews reads null when none was
        // given.
        if ( listener != null ) {
            intent.putExtra("bindRoomLogicListener", listener);
        }
        context.startActivity(intent);
    }
    @Override
    protected void initViews() {
        inputEdit = (EditText) findViewById(R.id.edit_input_room_number);
        // The listener comes back through Java serialization and is null when the extra is absent.
        bindListener = (IBindRoomLogicListener)getIntent().getSerializableExtra("bindRoomLogicListener");
        
        inputEdit.setOnTouchListener(new ConsumeTouchListener(this));
        
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        
        // The keypad is a two-level layout. Each child of number_container must itself be a
        // ViewGroup, or the cast throws ClassCastException, and each of its children becomes a key
        // handled by onClick.
        ViewGroup group = (ViewGroup) findViewById(R.id.number_container);
        for( int i = 0, len = group.getChildCount(); i < len; ++i ) {
            ViewGroup inner = (ViewGroup)group.getChildAt(i);
            for( int j = 0, len2 = inner.getChildCount(); j < len2; ++j ) {
                inner.getChildAt(j).setOnClickListener(this);
            }
        }

        FaceUtils.initClearText(this, R.id.edit_input_room_number, R.id.number_del);
    }
    @Override
    protected void initParams() {
        
    }

    @Override
    protected void initListeners() {
        inputEdit.addTextChangedListener(textWatcher);
    }
    @Override
    public void onClick(View view) {
        switch( view.getId() ) {
	        case R.id.back: {
	            finish();
	            break;
	        }
          
            case R.id.btn_search: {
                SongSetsActivity.launch(this);
                break;
            }
            case R.id.two_dimensional_code:{
            	// The bind listener is handed on to the QR-code screen, and this screen closes so
            	// that only the QR-code screen stays in the stack.
            	TwoDimensionalCodeActivity.launch(this,bindListener);
            	finish();
            	break;
            }
            default: {
                // An empty field only shows a toast. Otherwise all whitespace is removed, so "12
                // 34" is sent as "1234", and a loading dialog is shown and handed to
                // RoomBindCallback together with this activity.
                if ( "ok".equals(view.getTag()) ) {
                    if ( inputEdit.getText().toString().length() == 0 ) {
                        Toast.makeText(getApplicationContext(), R.string.room_plz_input_number, Toast.LENGTH_LONG).show();
                    }
                    else {
                        LoadingDialogHelper loadingDialog = new LoadingDialogHelper(context);
                        loadingDialog.setMessage(context.getString(R.string.bind_room_ing));
                        loadingDialog.show();
                        KtvHelper.bindKtvRoomWithListener(inputEdit.getText().toString().replaceAll("\\s*", ""), this, new RoomBindCallback(this, loadingDialog), bindListener);
                    }
                }
                else if ( "del".equals(view.getTag()) ) {
                    // Deleting on an empty field does nothing; for "127" the field becomes "12".
                    String text = inputEdit.getText().toString();
                    if ( !KtvHelper.isEmptyString(text) ) {
                        inputEdit.setText(text.subSequence(0, text.length() - 1));
                        // setText moves the cursor to the start, so the selection is put back at
                        // the end after each edit.
                        inputEdit.setSelection(inputEdit.getText().toString().length());
                    }
                }
                else {
                    // The tag's string form is appended, so tag "7" on "12" gives "127".
                    inputEdit.setText(new StringBuilder().append(inputEdit.getText().toString()).append(view.getTag()).toString());
                    inputEdit.setSelection(inputEdit.getText().toString().length());
                }
                break;
            }
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The result of UserSession.hasRoom() is posted whenever the screen is destroyed, whether
		// or not a binding happened.
		if (KtvContestDetailActivity.eventBus != null) {
			KtvContestDetailActivity.eventBus.post(UserSession.hasRoom());
		}
	}
	@Override
	public void onBackPressed() {
		// Back only finishes this screen, with no other handling.
		finish();
	}
	@Override
	protected String getTagForSunFlower() {
		return "手输二维码界面";
	}
}
