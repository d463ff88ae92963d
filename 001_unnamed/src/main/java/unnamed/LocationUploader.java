package unnamed;

import com.iflytek.location.LocationEntity;

/**
 * Sends the device's last known position to the server, once per instance, on a worker thread.
 * The real position is used when it is valid, otherwise the chosen one.
 */
public final class LocationUploader {

    public LocationUploader() {
        LocationManager manager = LocationManager.getInstance();
        LocationEntity location = manager.realLocation;
        if (location == null || !location.isLocationValid()) {
            location = manager.currentLocation;
        }
        new TaskRunner<Void>().execute(new LocationReportTask(manager, location.getLongitude(),
                location.getLatitude()));
    }
}
