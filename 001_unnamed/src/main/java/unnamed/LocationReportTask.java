/*
 * Reports a coordinate pair to the app server when executed, but skips the point where longitude
 * and latitude are both exactly zero.
 */
package unnamed;

final class LocationReportTask implements ExecutorTaskCallback<Void> {
    private double longitude;
    private double latitude;

    LocationReportTask(LocationManager manager, double longitude, double latitude)
    {
      this.longitude = longitude;
      this.latitude = latitude;
    }

    @Override
    public final void execute()
    {
      if ((this.longitude != 0.0D) || (this.latitude != 0.0D))
        AppServerClient.reportLocation(this.longitude, this.latitude);
    }
  }
