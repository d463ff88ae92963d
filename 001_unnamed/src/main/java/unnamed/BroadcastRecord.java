package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * A broadcast waiting in LocalBroadcastManager with the receivers it goes to.
 */
final class BroadcastRecord {
    Intent intent;
    ArrayList<ReceiverRegistration> receivers;
}
