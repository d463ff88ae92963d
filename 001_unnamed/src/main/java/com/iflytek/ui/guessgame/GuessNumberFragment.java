/*
 * Runs the guess-a-number screen, where ten checkboxes act as one single-choice group for the
 * digits 0 to 9. When the activity is created, an attend request goes out through NowSongData with
 * GuessNumberAttendCallback. Each resume reloads the GameDataBundle from activity10.savedArgs and
 * unchecks every box. Submitting requires a checked box, then opens a dialog and requests the
 * current song with GuessNumberScoreCallback. Static accessors give the callbacks the hint text,
 * the chosen number and the leave action.
 */
package com.iflytek.ui.guessgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.iflytek.data.guessgame.GameDataBundle;
import com.iflytek.data.guessgame.NowSongData;

import unnamed.FaceUtils;
import unnamed.GuessNumberAttendCallback;
import unnamed.GuessNumberNextCallback;
import unnamed.GuessNumberScoreCallback;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class GuessNumberFragment extends GuessGameBaseFragment {
    private TextView hintText;
    /**
     * Index i holds the box for guess_number_i. Each box's tag must be a digit string, because
     * onClick parses it with Integer.parseInt.
     */
    private CheckBox[] numberBoxes = new CheckBox[10];
    private GameDataBundle gameData;
    /**
     * Taken from the tag of the last tapped box. onResume unchecks the boxes but leaves this value
     * as it was.
     */
    private int selectedNumber;

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        hintText = (TextView) rootView.findViewById(R.id.guess_number_hint_string);
        // The hint starts with 0 formatted into the leave-hint string.
        hintText.setText(String.format(getString(R.string.guess_game_leave_hint_number), 0));

        numberBoxes[0] = (CheckBox) rootView.findViewById(R.id.guess_number_0);
        numberBoxes[1] = (CheckBox) rootView.findViewById(R.id.guess_number_1);
        numberBoxes[2] = (CheckBox) rootView.findViewById(R.id.guess_number_2);
        numberBoxes[3] = (CheckBox) rootView.findViewById(R.id.guess_number_3);
        numberBoxes[4] = (CheckBox) rootView.findViewById(R.id.guess_number_4);
        numberBoxes[5] = (CheckBox) rootView.findViewById(R.id.guess_number_5);
        numberBoxes[6] = (CheckBox) rootView.findViewById(R.id.guess_number_6);
        numberBoxes[7] = (CheckBox) rootView.findViewById(R.id.guess_number_7);
        numberBoxes[8] = (CheckBox) rootView.findViewById(R.id.guess_number_8);
        numberBoxes[9] = (CheckBox) rootView.findViewById(R.id.guess_number_9);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When savedArgs is null, gameData keeps its previous value, which is null on first use.
        // leaveGame treats null the same as a nonzero entrance.
        Bundle bundle = activity10.savedArgs;
        if (bundle != null) {
            gameData = (GameDataBundle) bundle.getSerializable(GameDataBundle.class.getName());
        }
        if (numberBoxes != null) {
            if (numberBoxes.length > 0) {
                for (int i = 0; i < numberBoxes.length; i++) {
                    numberBoxes[i].setChecked(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guess_game_btn_close: {
                leaveGame();
                break;
            }
            case R.id.guess_game_share_countly: {
                // Submission needs at least one checked box. Otherwise the unselect toast is shown
                // and nothing is sent.
                boolean checked = false;
                for (int i = 0; i < numberBoxes.length; i++) {
                    if (numberBoxes[i].isChecked()) {
                        checked = true;
                        break;
                    }
                }
                if (checked) {
                    LoadingDialogHelper dialog = new LoadingDialogHelper(activity);
                    dialog.setMessage(getString(R.string.process_prompt_submit));
                    dialog.show();
                    if (UserSession.currentRoom != null) {
                        // The score callback receives the dialog along with this fragment.
                        new NowSongData("nowSong", UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode)
                                .executeAsync(new GuessNumberScoreCallback(this, dialog));
                    }
                } else {
                    FaceUtils.showToastResource(R.string.guess_number_unselect);
                }
                break;
            }
            default: {
                // number boxes behave like a single-choice group
                if (view instanceof CheckBox && view.getTag() != null) {
                    String tag = (String) view.getTag();
                    // A tap on the box tagged "7" sets selectedNumber to 7. Every box whose tag is
                    // not "7" is then unchecked, leaving at most that one checked.
                    selectedNumber = Integer.parseInt(tag);
                    for (int i = 0; i < numberBoxes.length; i++) {
                        String tag2 = (String) numberBoxes[i].getTag();
                        if (tag.equals(tag2))
                            continue;
                        numberBoxes[i].setChecked(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent once per activity creation with no loading dialog, and only when a room is set.
        if (UserSession.hasRoom()) {
            new NowSongData("nowSong", UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode).executeAsync(
                    new GuessNumberAttendCallback(this));
        }
    }

    private void leaveGame() {
        // Leaving depends on how the game was entered. With entrance 0 the whole activity
        // finishes. Otherwise, or with no game data, the status fragment replaces the content
        // through the activity's support fragment manager.
        if (gameData == null || gameData.gameEntrance != 0) {
            GuessGameBaseActivity.showFragment(GuessGameStatusFragment.class, R.id.guess_game_content,
                    activity.getSupportFragmentManager());
        } else {
            activity.finish();
        }
    }

    @Override
    protected final String getPageName() {
        return "猜数字界面";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_guess_number;
    }

    /**
     * isGameReady, isGameStarted and isGameOver all return the base class's detached flag.
     */
    public static boolean isGameReady(GuessNumberFragment self) {
        return self.detached;
    }

    public static TextView getHintText(GuessNumberFragment self) {
        return self.hintText;
    }

    public static ResponseCallback createSongCallback(GuessNumberFragment self, LoadingDialogHelper dialog) {
        return new GuessNumberNextCallback(self, dialog);
    }

    public static boolean isGameStarted(GuessNumberFragment self) {
        return self.detached;
    }

    /**
     * Lets the score callback read the guess parsed from the tapped box's tag.
     */
    public static int getSelectedNumber(GuessNumberFragment self) {
        return self.selectedNumber;
    }

    /**
     * Gives the callbacks the same exit path as the close button.
     */
    public static void triggerLeave(GuessNumberFragment self) {
        self.leaveGame();
    }

    public static boolean isGameOver(GuessNumberFragment self) {
        return self.detached;
    }
}
