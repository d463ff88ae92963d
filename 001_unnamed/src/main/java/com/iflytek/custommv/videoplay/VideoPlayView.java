/*
 * Compound video player view with a video surface, a cover thumbnail, a play button, a tappable
 * control layer and a CircleProgress for loading. Clicking play opens a network dialog whose
 * VideoStartClickListener receives the URL from the UrlProvider. play() first calls showCover to
 * stop and clear whatever was playing, then sets the new URI and starts the video and the progress
 * updater. Tapping the control layer pauses or resumes, and pause records the position that resume
 * seeks back to. The static accessors let the handler, the listeners and the progress updater
 * reach the private fields.
 */
package com.iflytek.custommv.videoplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.DateUtils;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.VideoLoadProgressUpdater;
import unnamed.UrlProvider;
import unnamed.PlayViewErrorListener;
import unnamed.VideoPlayHandler;
import unnamed.PlayViewPreparedListener;
import unnamed.VideoStartClickListener;

public class VideoPlayView extends RelativeLayout implements View.OnClickListener {

    private UrlProvider clickListener;
    private MediaPlayer.OnErrorListener errorListener;

    public RelativeLayout controlsLayout;
    private Context context;
    private ImageView playButton;
    private MyVideoView videoView;
    private String videoUrl;
    private String coverUrl;
    private boolean needsRestart;
    private CircleProgress progressView;
    public ImageView thumbnail;

    /**
     * Filled by pause and used by resume to seek back to the same point.
     */
    private int savedPosition;
    /**
     * Set when the user pauses through the control layer; it changes what the next tap on the play
     * button or control layer does.
     */
    public boolean paused;

    /**
     * The handler is bound to this view when the instance is created, before either constructor
     * body runs.
     */
    private Handler handler = new VideoPlayHandler(this);

    private VideoLoadProgressUpdater progressUpdater;

    public static CircleProgress getProgressView(VideoPlayView view) {
        return view.progressView;
    }

    public static void playVideo(VideoPlayView view, String videoUrl, String coverUrl) {
        view.play(videoUrl, coverUrl);
    }

    // Always marks the view for restart, whatever value is passed
    public static boolean markNeedsRestart(VideoPlayView view, boolean value) {
        view.needsRestart = true;
        return true;
    }

    public static ImageView getThumbnail(VideoPlayView view) {
        return view.thumbnail;
    }

    public static ImageView getPlayButton(VideoPlayView view) {
        return view.playButton;
    }

    public static VideoLoadProgressUpdater getProgressUpdater(VideoPlayView view) {
        return view.progressUpdater;
    }

    public static String getCoverUrl(VideoPlayView view) {
        return view.coverUrl;
    }

    public static MyVideoView getVideoView(VideoPlayView view) {
        return view.videoView;
    }

    public static Handler getPlayHandler(VideoPlayView view) {
        return view.handler;
    }

    public static MediaPlayer.OnErrorListener getErrorListener(VideoPlayView view) {
        return view.errorListener;
    }

    /**
     * This constructor does not inflate the layout, so every child view field stays null and the
     * methods that use them only work with the AttributeSet constructor.
     */
    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast needs the given context to be a ContextThemeWrapper, such as an Activity; any
        // other context throws ClassCastException.
        Context c = ((ContextThemeWrapper) context).getBaseContext();
        LayoutInflater inflater = LayoutInflater.from(c);
        View view = inflater.inflate(R.layout.video_play_view, this);
        playButton = (ImageView) view.findViewById(R.id.video_player_view__play_button);
        videoView = (MyVideoView) view.findViewById(R.id.video_player_view__video_view);
        controlsLayout = (RelativeLayout) view.findViewById(R.id.video_player_view__controls_layout);
        progressView = (CircleProgress) view.findViewById(R.id.video_player_view__progress);
        thumbnail = (ImageView) view.findViewById(R.id.video_player_view__thumbnail);
        progressUpdater = new VideoLoadProgressUpdater(this);
        bindListeners();
    }

    public void setOnVideoPlayErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setIClickInitToPlayListener(UrlProvider clickInitToPlayListener) {
        this.clickListener = clickInitToPlayListener;
    }

    /**
     * Also called from play(), so each playback gets fresh prepared and error listeners on the
     * video view.
     */
    private void bindListeners() {
        controlsLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        videoView.setOnPreparedListener(new PlayViewPreparedListener(this));
        videoView.setOnErrorListener(new PlayViewErrorListener(this));
    }

    public void play(String videoUrl, String coverUrl) {
        // A null or empty URL leaves the view unchanged.
        if (videoUrl == null || ("").equals(videoUrl)) {
            return;
        }
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        bindListeners();
        // showCover stops earlier playback, clears the URI and resets the paused flag before the
        // new source is set.
        showCover(coverUrl);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        playButton.setVisibility(INVISIBLE);
        controlsLayout.setVisibility(VISIBLE);
        progressView.setVisibility(VISIBLE);

        progressUpdater.start();
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        // When paused, the play button resumes at once; otherwise a network dialog is shown, but
        // only if a URL provider was given.
        if (v == playButton) {
            if (paused) {
                hideOverlay();
            } else {
                if (clickListener != null) {
                    KtvHelper.showNetworkDialog(context,
                            new VideoStartClickListener(this, clickListener.getUrl(), coverUrl), null);
                }
            }
        } else if (v == controlsLayout) {
            // The needsRestart flag, set through markNeedsRestart, makes the next tap on the
            // control layer replay the stored URL from the beginning once.
            if (needsRestart) {
                needsRestart = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
                play(videoUrl, coverUrl);
            } else if (videoView.isPlaying()) {
                playButton.setVisibility(VISIBLE);
                paused = true;
                pause();
            } else if (paused) {
                hideOverlay();
            }
        }
    }

    /**
     * Hides the cover and play button, clears the paused flag and resumes from the saved position.
     */
    private void hideOverlay() {
        thumbnail.setVisibility(INVISIBLE);
        playButton.setVisibility(INVISIBLE);
        paused = false;
        resume();
    }

    /**
     * Puts the view back to its idle state. The pending thumbnail load is cancelled before the new
     * image is requested, so an earlier load cannot replace this cover.
     */
    public final void showCover(String url) {
        progressUpdater.stop();
        paused = false;
        this.coverUrl = url;
        videoView.stopPlayback();
        videoView.clearFocus();
        videoView.setVideoURI(null);
        ImageLoaderHelper helper = ImageLoaderHelper.getInstance();
        ImageView cover = this.thumbnail;
        helper.imageLoader.cancelDisplayTask(cover);
        helper.imageLoader.displayImage(url, cover, null, null, null);
        controlsLayout.setVisibility(INVISIBLE);
        progressView.setVisibility(INVISIBLE);
        playButton.setVisibility(VISIBLE);
        thumbnail.setVisibility(VISIBLE);
    }

    /**
     * 设置播放器大小，根据宽度来确定宽高比为1.78(16:9)
     *
     * @param parent 父布局
     */
    public void setSize(ViewGroup parent) {
        // The height is 9/16 of the screen width, so 1080 gives 607.5, which rounds to 608;
        // parents of other layout types leave the layout params unchanged.
        if (parent instanceof FrameLayout) {
            this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    Math.round(DateUtils.getScreenWidth() * 9.f/16)));
        } else if (parent instanceof RelativeLayout) {
            this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    Math.round(DateUtils.getScreenWidth() * 9.f/16)));
        } else if (parent instanceof LinearLayout) {
            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    Math.round(DateUtils.getScreenWidth() * 9.f/16)));
        }
    }

    /**
     * Places the video surface above other windows and views so it is not hidden behind them.
     */
    public void setZOrderOnTop() {
        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);
        videoView.bringToFront();
    }

    public final void reset() {
        showCover(coverUrl);
    }

    public final void pause() {
        progressUpdater.stop();
        // The position is read before suspend and pause so that resume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
        // suspend is skipped only on API level GINGERBREAD_MR1; resume below makes the same check
        // to match.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.GINGERBREAD_MR1) {
            videoView.suspend();
        }
        videoView.pause();
    }

    public void resume() {
        progressUpdater.start();
        // The seek comes before resume and start, so playback goes on from the saved position.
        videoView.seekTo(savedPosition);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.GINGERBREAD_MR1) {
            videoView.resume();
        }
        videoView.start();
    }
}
