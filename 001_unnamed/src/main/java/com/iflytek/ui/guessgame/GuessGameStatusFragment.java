/*
 * Runs the guessing game's status screen: five stars, a score line, two tip lines and a
 * transparent WebView, with a child fragment slot below them. Each resume calls requestNowSong,
 * which opens a loading dialog and fires an async NowSongData query whose GuessStatusScoreCallback
 * receives this fragment and the dialog. The server result is handled by the static showResult,
 * which lights stars, sets tips, stores the result in activity10.savedArgs and swaps one of three
 * child fragments into guess_game_content. The static accessors let the listener and callback
 * classes read and change private state, and maxVictoryCount is shared by every instance.
 */
package com.iflytek.ui.guessgame;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.data.guessgame.NowSongData;
import com.iflytek.data.guessgame.entity.GuessGameResultObj;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaceUtils;
import unnamed.GuessStatusCloseListener;
import unnamed.GuessStatusEmptyListener;
import unnamed.GuessStatusJoinListener;
import unnamed.GuessStatusLoginListener;
import unnamed.GuessStatusResultCallback;
import unnamed.GuessStatusScoreCallback;
import unnamed.KtvHelper;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class GuessGameStatusFragment extends GuessGameBaseFragment {
    /**
     * Static, so it survives across instances. It holds the highest logged-out victory count that
     * has already armed the login reward, so the same count cannot arm it twice.
     */
    private static int maxVictoryCount = 0;

    private TextView scoreText;
    private View hintView;
    private WebView webView;
    private int victoryCount;
    private Button actionButton;
    private List<ImageView> stars;
    private TextView tipText;
    private TextView tipText2;
    /**
     * Set true by showResult only when a logged-out user reaches a new record at or above the
     * login threshold. It is cleared at the start of each room request and by resetRewardPending.
     */
    private boolean rewardPending;

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        // List order is fill order: updateStars lights entries from index 0 upward, so s1 must
        // come first and s5 last.
        stars = new ArrayList<ImageView>();
        stars.add((ImageView) rootView.findViewById(R.id.guess_game_star_s1));
        stars.add((ImageView) rootView.findViewById(R.id.guess_game_star_s2));
        stars.add((ImageView) rootView.findViewById(R.id.guess_game_star_s3));
        stars.add((ImageView) rootView.findViewById(R.id.guess_game_star_s4));
        stars.add((ImageView) rootView.findViewById(R.id.guess_game_star_s5));

        scoreText = (TextView) rootView.findViewById(R.id.guess_game_step_status_score);
        actionButton = (Button) rootView.findViewById(R.id.creatfriend_back_btn);
        actionButton.setOnClickListener(new GuessStatusCloseListener(this));

        hintView = rootView.findViewById(R.id.guess_game_step_status_hint_area);
        hintView.setOnClickListener(new GuessStatusJoinListener(this));

        webView = (WebView) rootView.findViewById(R.id.guess_game_step_status_webview);
        tipText = (TextView) rootView.findViewById(R.id.guess_game_step_status_tip);
        tipText2 = (TextView) rootView.findViewById(R.id.guess_game_step_status_tip2);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        // software layer so the transparent background renders
        if (Build.VERSION.SDK_INT > 11)
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Clamps the count into 0..stars.size(), resets every star to the unlit drawable, then lights
     * the first starCount. For example, 7 lights all five, -2 lights none and 3 lights s1 to s3.
     */
    private void updateStars(int starCount) {
        if (starCount < 0)
            starCount = 0;

        if (starCount > stars.size())
            starCount = stars.size();

        for (ImageView imageView : stars) {
            imageView.setImageResource(R.drawable.guess_game_star_n);
        }

        for (int i = 0; i < starCount; i++) {
            ImageView imageView = stars.get(i);
            imageView.setImageResource(R.drawable.guess_game_star_l);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the result every time the screen comes back to the front.
        requestNowSong();
    }

    @Override
    protected final String getPageName() {
        return "游戏界面";
    }

    public final void requestNowSong() {
        // Without a room nothing happens: no dialog is shown, and rewardPending keeps its previous
        // value.
        if (UserSession.hasRoom()) {
            rewardPending = false;
            LoadingDialogHelper dialog = new LoadingDialogHelper(activity);
            dialog.setMessage(getString(R.string.process_prompt_loaddata));
            dialog.show();
            new NowSongData("nowSong", UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode).executeAsync(
                    new GuessStatusScoreCallback(this, dialog));
        }
    }

    /**
     * Called with the fragment as an explicit argument, so the callback classes can drive it. Star
     * count, tips and child fragment all come from this one result object.
     */
    public static void showResult(GuessGameStatusFragment self, GuessGameResultObj result) {
        if (!FaceUtils.isLoggedIn()) {
            // remember the highest victory count so the login hint is shown only once per new record
            if (maxVictoryCount > result.vicotryCount && result.vicotryCount > 0) {
                maxVictoryCount = 0;
            }
            if (result.vicotryCount >= result.tipVicotryCountLogin && result.vicotryCount > maxVictoryCount) {
                maxVictoryCount = result.vicotryCount;
                self.rewardPending = true;
            } else {
                self.rewardPending = false;
            }
            // A logged-out user with wins sees the no-login count. Otherwise the count is 0 or
            // below and updateStars clamps it to no lit stars.
            if (result.vicotryCount > 0) {
                self.updateStars(result.noLoginVicotryCount);
            } else {
                self.updateStars(result.vicotryCount);
            }
        } else {
            self.updateStars(result.vicotryCount);
        }
        // The bundle is stored by reference before the canEvaluating value is added below, so
        // readers of savedArgs also see that extra value.
        Bundle bundle = new Bundle();
        bundle.putSerializable(GuessGameResultObj.class.getName(), result);
        self.activity10.savedArgs = bundle;
        if (KtvHelper.isBlank(result.clientTip)) {
            self.tipText.setVisibility(View.GONE);
        } else {
            self.tipText.setText(result.clientTip);
            self.tipText.setVisibility(View.VISIBLE);
        }
        if (KtvHelper.isBlank(result.clientTip2)) {
            self.tipText2.setVisibility(View.GONE);
        } else {
            self.tipText2.setText(result.clientTip2);
            self.tipText2.setVisibility(View.VISIBLE);
        }
        // The tests run in order. canEvaluating 0 or -1 always goes to song selection, even when
        // isBets is 1. Then canEvaluating 2, an active bet, or leftSecond below referSecond goes
        // to the fresh screen. Everything else goes to the join screen.
        if (result.canEvaluating == 0 || result.canEvaluating == -1) {
            bundle.putInt("canEvaluating", result.canEvaluating);
            GuessGameBaseActivity.showFragment(GuessGameSelectSongFragment.class, R.id.guess_game_content,
                    self.getChildFragmentManager());
        } else if (result.canEvaluating == 2 || result.isBets == 1 || result.leftSecond < result.referSecond) {
            GuessGameBaseActivity.showFragment(GuessGameFreshFragment.class, R.id.guess_game_content,
                    self.getChildFragmentManager());
        } else {
            GuessGameBaseActivity.showFragment(GuessGameJoinFragment.class, R.id.guess_game_content,
                    self.getChildFragmentManager());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_guess_game_step_btn_status;
    }

    /**
     * Both this and isGameRunning return the base class's detached flag.
     */
    public static boolean isGameReady(GuessGameStatusFragment self) {
        return self.detached;
    }

    public static int getVictoryCount(GuessGameStatusFragment self) {
        return self.victoryCount;
    }

    /**
     * Formats guess_game_locked_2 with the count as a string and leaves the second message empty.
     * The login button goes to GuessStatusLoginListener and the close button to
     * GuessStatusEmptyListener.
     */
    public static void showVictoryDialog(GuessGameStatusFragment self, int count) {
        KtvHelper.showDialogFull(self.activity,
                String.format(self.getString(R.string.guess_game_locked_2), String.valueOf(count)), "",
                self.getString(R.string.guess_game_btn_login_string), self.getString(R.string.guess_game_btn_close),
                new GuessStatusLoginListener(self), new GuessStatusEmptyListener(self));
    }

    /**
     * Returns the stored value, so callers can assign and use it in one expression.
     */
    public static int setVictoryCount(GuessGameStatusFragment self, int victoryCount) {
        self.victoryCount = victoryCount;
        return victoryCount;
    }

    public static TextView getScoreText(GuessGameStatusFragment self) {
        return self.scoreText;
    }

    /**
     * Builds the result callback bound to this fragment and the caller's dialog.
     */
    public static ResponseCallback createSongCallback(GuessGameStatusFragment self, LoadingDialogHelper dialog) {
        return new GuessStatusResultCallback(self, dialog);
    }

    /**
     * Sets rewardPending to false whatever the second argument holds, and always returns false.
     */
    public static boolean resetRewardPending(GuessGameStatusFragment self, boolean rewardPending) {
        self.rewardPending = false;
        return self.rewardPending;
    }

    public static WebView getWebView(GuessGameStatusFragment self) {
        return self.webView;
    }

    public static boolean isGameRunning(GuessGameStatusFragment self) {
        return self.detached;
    }

    public static boolean isRewardPending(GuessGameStatusFragment self) {
        return self.rewardPending;
    }
}
