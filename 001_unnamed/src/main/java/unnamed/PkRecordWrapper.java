/*
 * Pairs a PK record entry with the user shown in its list row.
 */
package unnamed;

import com.iflytek.fightsong.Users;
import com.iflytek.fightsong.pkreocrd.PkRecordListEntity;

public final class PkRecordWrapper {
    PkRecordListEntity record;
    public Users user;
  }
