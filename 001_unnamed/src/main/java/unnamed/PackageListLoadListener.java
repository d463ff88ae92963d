/*
 * Receives the room package list once it has been fetched.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageListInfo;

import java.util.List;

public abstract interface PackageListLoadListener
{
  public abstract void onPackageListLoaded(List<RoomPackageListInfo> packages);
}
