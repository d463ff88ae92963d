/*
 * Holds one song id and creates a SelectSongRequest for selectSongForPk, which reads the id when
 * filling parameters.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SelectSongRequestFactory implements RequestFactory<BaseResultJson> {
   String songId;

   public SelectSongRequestFactory(String songId) {
      this.songId = songId;
   }

   public final ApiRequest<BaseResultJson> ensureParams() {
      return new SelectSongRequest(this, "selectSongForPk");
   }
}
