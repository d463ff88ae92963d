/*
 * QR code scanning screen that binds the user to a KTV room from the scanned text. The camera is
 * opened and configured when the preview surface is created, and a CaptureActivityHandler then
 * drives decoding. Decoded results are handled in handleDecode, which beeps, vibrates, shows a
 * loading dialog and passes the text to KtvHelper for binding. A bind failure, reported through
 * onBindFailed or a RoomBindFailDlgClickEventMsg on the application event bus, posts a
 * CaptureHandlerReset. onResume attaches the surface callback and onPause releases the handler and
 * camera. From this screen the user can also switch to typing a room number or open the guide.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.iflytek.room.data.RoomBindFailDlgClickEventMsg;
import com.iflytek.ui.action.KtvContestDetailActivity;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import unnamed.UserSession;
import unnamed.CameraConfigManager;
import unnamed.CameraManager;
import unnamed.CaptureHandlerReset;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.LoadingDialogHelper;
import unnamed.PlaybackLoopListener;
import unnamed.PreviewController;
import unnamed.ScanTaskManager;
import unnamed.TwoDimensionalCodeClickListener;
import unnamed.TwoDimensionalCodeBindCallback;
import unnamed.TwoDimensionalCodeLayoutListener;

/**
 * Activity：扫描二维码界面
 */
public class TwoDimensionalCodeActivity extends BaseActivity implements
        SurfaceHolder.Callback,View.OnClickListener {

	/** when the beep has finished playing. */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new PlaybackLoopListener(this);

	/**
	 * Created in onCreate; onDestroy stops it and shuts down its task runner.
	 */
	public ScanTaskManager scanTaskManager;

	/** The view of the viewfinder. */
	public ViewfinderView viewfinder;

	/**
	 * Set by handleDecode on the first accepted result, after which later results return early;
	 * code outside the class can change it through setScanning.
	 */
	public boolean scanning = false;

	/** The view of the hint. */
	private View hintContainer;

	/** The text view of the hint.  */
	private TextView hintView;

	/**
	 * 处理扫描结果
	 */
	public CaptureActivityHandler captureHandler;

	/**
	 * Kept from onResume so onPause and onDestroy can detach this activity's surface callback.
	 */
	private SurfaceHolder surfaceHolder;

	/** 初始化相机过程中，是否在初始化 状态 */
	private boolean surfaceReady;

	/** 初始化编码类型 */
	private Vector<BarcodeFormat> decodeFormats;

	/** 初始化编码 */
	private String characterSet;

	/** 音频播放器对象 */
	private MediaPlayer beepPlayer;

	/** 是否播放音频 */
	private boolean playBeep;

	/** 是否振动 */
	private boolean vibrate;

	private TextView inputRoomText;
	
	/**
	 * Read from the launching intent and null when launch was called without one. It is passed on
	 * unchanged to the bind call and to InputRoomNumberActivity.
	 */
	private IBindRoomLogicListener bindRoomLogicListener;

    private RelativeLayout inputRoomLayout;
    
    private TextView guideText;

	/**
	 * These static getters and setters expose the activity's private fields to code outside the
	 * class.
	 */
	public static TextView getHintView(TwoDimensionalCodeActivity activity) {
		return activity.hintView;
	}

	public static CaptureActivityHandler setCaptureHandler(TwoDimensionalCodeActivity activity, CaptureActivityHandler handler) {
		activity.captureHandler = handler;
		return handler;
	}

	public static boolean setScanning(TwoDimensionalCodeActivity activity, boolean scanning) {
		activity.scanning = scanning;
		return scanning;
	}

	public static View getHintContainer(TwoDimensionalCodeActivity activity) {
		return activity.hintContainer;
	}

	/**
	 * Both this and getCharacterSet return null whatever the activity holds, which matches the
	 * null format list and character set passed to the capture handler in surfaceCreated.
	 */
	@SuppressWarnings("rawtypes")
	public static Vector getDecodeFormats(TwoDimensionalCodeActivity activity) {
		return null;
	}

	public static String getCharacterSet(TwoDimensionalCodeActivity activity) {
		return null;
	}

	/**
	 * Runs handleBindFail, which posts the reset through a new Handler instead of running it in
	 * the caller's stack.
	 */
	public static void onBindFailed(TwoDimensionalCodeActivity activity) {
		activity.handleBindFail();
	}

	public static CaptureActivityHandler getCaptureHandler(TwoDimensionalCodeActivity activity) {
		return activity.captureHandler;
	}

	public static IBindRoomLogicListener getBindRoomLogicListener(TwoDimensionalCodeActivity activity) {
		return activity.bindRoomLogicListener;
	}
    
	/**
	 * Registers on the application event bus so onEventMainThread receives bind-failure messages;
	 * onDestroy unregisters.
	 */
	@Override
	protected void onCreate() {
		setContentView(R.layout.camera);
		CameraManager.init(this);
		surfaceReady = false;
		scanTaskManager = new ScanTaskManager(this);
		KtvApplication.getInstance().eventBus.register(this);
		// The listener arrives as a serializable extra, so whatever the caller stored under this
		// key must implement IBindRoomLogicListener; a missing extra gives null.
		bindRoomLogicListener = (IBindRoomLogicListener) this.getIntent().getSerializableExtra("bindRoomLogicListener");
	}

	@Override
	protected void initViews() {
		guideText = (TextView) findViewById(R.id.camera_guide);
        guideText.setOnClickListener(this);
        inputRoomLayout = (RelativeLayout) findViewById(R.id.camera_input_room_layout);
        findViewById(R.id.activity_camera);
		viewfinder = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hintView = (TextView) findViewById(R.id.hint_view);
		inputRoomText = (TextView) findViewById(R.id.button_input_room);
        hintContainer = findViewById(R.id.hint_view_container);
	}

	@Override
	protected void initParams() {}

	@Override
	protected void initListeners() {
		WindowManager wm = getWindowManager(); 
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// The scan frame is a square two thirds of the screen width, for example 1080 px wide
		// gives 720 × 720; the height is also derived from the width, not from the screen height.
		CameraManager.frameWidth = (int) (metrics.widthPixels / 1.5f);
		CameraManager.frameHeight = (int) (metrics.widthPixels / 1.5f);

		viewfinder.setScanningLine(metrics.density, this.getApplicationContext(), metrics.widthPixels);
		viewfinder.setListener(new TwoDimensionalCodeLayoutListener(this, metrics));
	}
	

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The surface callback is added on every resume because onPause removes it; surfaceCreated
		// then opens the camera.
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// A silent or vibrate ringer mode turns the beep off until the next resume rechecks it.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		//初始化音频
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepCompletionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.1f, 0.1f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
		vibrate = true;

		findViewById(R.id.button_input_room).setOnClickListener(this);
		inputRoomLayout.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Teardown order: detach the surface callback, stop the decode handler, then disable
		// preview and release the camera. CameraManager.camera ends up null so the next
		// surfaceCreated opens it again.
		if (surfaceHolder != null) {
			surfaceHolder.removeCallback(this);
		}
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
        if (CameraManager.getInstance() != null) {
            CameraManager cameraManager = CameraManager.getInstance();
            if (cameraManager.camera != null) {
                PreviewController.disable();
                cameraManager.camera.release();
                cameraManager.camera = null;
            }
        }
	}

	@Override
	protected void onDestroy() {
		scanTaskManager.stop();
		scanTaskManager.taskRunner.shutdown();
		if (surfaceHolder != null) {
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
        // Before leaving the application bus, tells the contest detail screen's bus, when one
        // exists, whether a room is now bound.
        if(KtvContestDetailActivity.eventBus != null) {
            KtvContestDetailActivity.eventBus.post(UserSession.hasRoom());
        }
		KtvApplication.getInstance().eventBus.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The input text and its layout do the same thing: stop decoding and switch to
		// InputRoomNumberActivity with the same listener. The guide opens SongSetsActivity with
		// comeFromAct true, whose closing starts a new scanning screen while this one stays open.
		if (inputRoomText == v) {
			if (captureHandler != null) {
				captureHandler.quitSynchronously();
			}
			InputRoomNumberActivity.start(this, bindRoomLogicListener);
			finish();
		} else if (inputRoomLayout == v) {
            if (captureHandler != null) {
                captureHandler.quitSynchronously();
            }
            InputRoomNumberActivity.start(this, bindRoomLogicListener);
            finish();
        } else if (v == guideText) {
        	SongSetsActivity.launch(this, true);
        }
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Without a listener no extra is added, so onCreate reads null.
	 */
	public static void launch(Context context, IBindRoomLogicListener bindRoomLogicListener) {
		Intent intent = new Intent();
		intent.setClass(context, TwoDimensionalCodeActivity.class);
		if (bindRoomLogicListener != null) {
			intent.putExtra("bindRoomLogicListener", bindRoomLogicListener);
		}
		context.startActivity(intent);
	}
	
	public static void launch(Context context) {
		launch(context, null);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// surfaceReady stops a second open for the same surface; surfaceDestroyed clears it.
		if (!surfaceReady) {
			surfaceReady = true;
			try {
				// 打开并配置相机
				CameraManager cameraManager = CameraManager.getInstance();
				// Configuration runs only when no camera is held. Screen-based values are computed
				// once per CameraManager through the initialized flag, but preview size and
				// settings are applied on every open.
				if (cameraManager.camera == null) {
					cameraManager.camera = Camera.open();
					// Camera.open() returns null when the device has no back-facing camera;
					// turning that into an IOException sends both failure paths to
					// onCameraOpenFailed.
					if (cameraManager.camera == null) {
						throw new IOException();
					}
					cameraManager.camera.setPreviewDisplay(holder);
					if (!cameraManager.initialized) {
						cameraManager.initialized = true;
						CameraConfigManager configManager = cameraManager.configManager;
						Camera.Parameters parameters = cameraManager.camera.getParameters();
						configManager.previewFormat = parameters.getPreviewFormat();
						configManager.previewFormatString = parameters.get("preview-format");
						Log.d(CameraConfigManager.TAG, "Default preview format: " + configManager.previewFormat + "/" + configManager.previewFormatString);
						Display defaultDisplay = ((WindowManager) configManager.context.getSystemService(Context.WINDOW_SERVICE))
								.getDefaultDisplay();
						configManager.screenResolution = new Point(defaultDisplay.getWidth(), defaultDisplay.getHeight());
						Point point = new Point();
						point.x = configManager.screenResolution.x;
						point.y = configManager.screenResolution.y;
						// 预览尺寸按横屏计算
						if (configManager.screenResolution.x < configManager.screenResolution.y) {
							point.x = configManager.screenResolution.y;
							point.y = configManager.screenResolution.x;
						}
						Log.d(CameraConfigManager.TAG, "Screen resolution: " + configManager.screenResolution);
						configManager.cameraResolution = CameraConfigManager.findBestPreviewSize(parameters, point);
						Log.d(CameraConfigManager.TAG, "Camera resolution: " + configManager.cameraResolution);
					}
					CameraConfigManager configManager = cameraManager.configManager;
					Camera camera = cameraManager.camera;
					Camera.Parameters parameters = camera.getParameters();
					Log.d(CameraConfigManager.TAG, "Setting preview size: " + configManager.cameraResolution);
					parameters.setPreviewSize(configManager.cameraResolution.x, configManager.cameraResolution.y);
					CameraConfigManager.applyCameraSettings(parameters);
					CameraConfigManager.applyPreviewSettings(parameters);
					// A 90-degree display rotation shows the landscape-sized preview upright on a
					// portrait screen.
					camera.setDisplayOrientation(90);
					camera.setParameters(parameters);
					PreviewController.enable();
				}
				// An exception above skips this, leaving captureHandler null; with a camera
				// already held, the handler is created without reconfiguring.
				if (captureHandler == null) {
					captureHandler = new CaptureActivityHandler(this, null, null);
				}
			} catch (IOException ioe) {
				onCameraOpenFailed(ioe);
			} catch (RuntimeException e) {
				onCameraOpenFailed(e);
			}
		}
	}

	private void onCameraOpenFailed(Exception e) {
		Log.e(CameraConfigManager.TAG, "Failed to open camera", e);
		Toast.makeText(this, R.string.camera_open_failed, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
	}

	/** Play beep and vibrate. */
	public void playBeepAndVibrate() {
		// The beep plays only if it was enabled and loaded; the vibration lasts 200 ms, and
		// vibrate is set true on every resume.
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	/**
	 * The decoded text, as the capture handler hands it on, is the room's code: it is bound like a
	 * typed room number. Further decodes are ignored until the bind fails.
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		if (scanning) {
			return;
		}
		scanning = true;
		playBeepAndVibrate();
		LoadingDialogHelper loadingDialog = new LoadingDialogHelper(this);
		loadingDialog.setMessage(getString(R.string.bind_room_ing));
		loadingDialog.show();
		// The callback receives this dialog instance because the activity does not keep it in a
		// field.
		KtvHelper.bindKtvRoomWithListener(result.getText(), this, new TwoDimensionalCodeBindCallback(this, loadingDialog), bindRoomLogicListener);
	}

	public IndexedClickListener createDecodeCallback() {
		return new TwoDimensionalCodeClickListener(this);
	}
	
	@Override
	protected String getTagForSunFlower() {
		return "扫描二维码界面";
	}

	/**
	 * new Handler() uses the calling thread's looper, so the reset runs after the current message,
	 * such as an event delivery, has finished.
	 */
	private void handleBindFail() {
		Handler handler = new Handler();
		handler.post(new CaptureHandlerReset(this));
	}

    /**
     * Receives RoomBindFailDlgClickEventMsg posts from the application event bus registered in
     * onCreate and resets capture the same way as onBindFailed.
     */
    public void onEventMainThread(RoomBindFailDlgClickEventMsg msg) {
        handleBindFail();
    }
}
