/*
 * Restricts the phone number field of the password recovery screen to the ten digits.
 * getAcceptedChars supplies the characters NumberKeyListener lets through, and getInputType asks
 * for the phone keypad.
 */
package unnamed;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.iflytek.xmmusic.activitys.ForgetActivity;

/**
 * Lets only digits into the phone number field of the password recovery screen.
 */
public final class ForgetKeyListener extends NumberKeyListener {
    private static final char[] DIGITS = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };

    private ForgetActivity activity;

    public ForgetKeyListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return DIGITS;
    }

    @Override
    public final int getInputType() {
        // The phone pad also offers keys such as plus, star and hash, but the listener drops them
        // because they are not in DIGITS.
        return InputType.TYPE_CLASS_PHONE;
    }
}
