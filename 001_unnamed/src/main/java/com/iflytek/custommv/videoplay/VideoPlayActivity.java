/*
 * Full-screen screen holding a single VideoPlayView. It gives the view a default URL provider to
 * start playback when the play button is clicked, and puts the view back to its cover when the
 * activity is destroyed.
 */
package com.iflytek.custommv.videoplay;

import android.app.Activity;
import android.os.Bundle;

import unnamed.DefaultVideoUrlProvider;
import unnamed.UrlProvider;

public class VideoPlayActivity extends Activity {

    private VideoPlayView playView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        playView = (VideoPlayView) findViewById(R.id.video_player_activity__video_view);
        UrlProvider videoUrlProvider = new DefaultVideoUrlProvider(this);
        playView.setIClickInitToPlayListener(videoUrlProvider);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view lookup may have returned null, in which case there is nothing to reset.
        if (playView != null) {
            playView.reset();
        }
    }
}
