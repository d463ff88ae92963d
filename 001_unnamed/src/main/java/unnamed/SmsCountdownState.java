/*
 * Holds one order row's SMS countdown: seconds left and resend permission.
 */
package unnamed;

final class SmsCountdownState {

    int remainingSeconds = 0;
    boolean canResend = true;

    public SmsCountdownState(RoomOrderListItem orderObj, int countdown, boolean canResend) {
    }
}
