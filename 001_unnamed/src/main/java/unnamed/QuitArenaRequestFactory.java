/*
 * Holds one arena number and creates a QuitArenaRequest for quitArenaForPk, which reads the number
 * when filling parameters.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class QuitArenaRequestFactory implements RequestFactory<BaseResultJson> {
   String arenaNo;

   public QuitArenaRequestFactory(String arenaNo) {
      this.arenaNo = arenaNo;
   }

   public final ApiRequest<BaseResultJson> ensureParams() {
      return new QuitArenaRequest(this, "quitArenaForPk");
   }
}
