/*
 * Keeps an in-process broadcast registry. One shared instance per application maps each receiver
 * to its filters and each action to its registrations, and it delivers queued broadcasts by
 * calling the receivers directly. The receiverFilters map also serves as the lock for both maps
 * and for the pending queue, so any code that touches them must synchronize on it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
  
  private static LocalBroadcastManager instance;
  private static final Object instanceLock = new Object();
  
  public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters 
      = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
  public final HashMap<String, ArrayList<ReceiverRegistration>> actionReceivers 
      = new HashMap<String, ArrayList<ReceiverRegistration>>();
  
  final Context context;
  final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<BroadcastRecord>();
  
  // Delivers all queued broadcasts until the queue stays empty
  static void flushPendingBroadcasts(LocalBroadcastManager manager) {
    while (true) {
      BroadcastRecord[] records;
      // The queue is copied and cleared under the lock, then delivered outside it. A receiver can
      // therefore register or queue more broadcasts without deadlock, and those are picked up on
      // the next pass of the loop.
      synchronized (manager.receiverFilters) {
        int size = manager.pendingBroadcasts.size();
        if (size <= 0) {
          return;
        }
        records = new BroadcastRecord[size];
        manager.pendingBroadcasts.toArray(records);
        manager.pendingBroadcasts.clear();
      }
      for (int i = 0; i < records.length; i++) {
        BroadcastRecord record = records[i];
        for (int j = 0; j < record.receivers.size(); j++) {
          record.receivers.get(j).receiver.onReceive(manager.context, record.intent);
        }
      }
    }
  }
  
  private LocalBroadcastManager(Context context) {
    this.context = context;
    new BroadcastFlushHandler(this, context.getMainLooper());
  }
  
  public static LocalBroadcastManager getInstance(Context context) {
    synchronized (instanceLock) {
      if (instance == null) {
        // The application context is kept, so the singleton never holds an activity, and later
        // calls ignore their context argument.
        instance = new LocalBroadcastManager(context.getApplicationContext());
      }
      return instance;
    }
  }
  
  public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverMap = receiverFilters;
    synchronized (receiverMap) {
      // One registration object is shared by every action of this filter. Registering the same
      // receiver and filter again adds duplicate entries.
      ReceiverRegistration registration = new ReceiverRegistration(filter, receiver);
      
      ArrayList<IntentFilter> filters = receiverFilters.get(receiver);
      if (filters == null) {
        filters = new ArrayList<IntentFilter>(1);
        this.receiverFilters.put(receiver, filters);
      }
      filters.add(filter);
      
      for (int i = 0; i < filter.countActions(); i++) {
        String action = filter.getAction(i);
        ArrayList<ReceiverRegistration> actionRegistrations = this.actionReceivers.get(action);
        if (actionRegistrations == null) {
          actionRegistrations = new ArrayList<ReceiverRegistration>(1);
          this.actionReceivers.put(action, actionRegistrations);
        }
        actionRegistrations.add(registration);
      }
    }
  }
}
