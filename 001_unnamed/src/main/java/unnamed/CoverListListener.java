/*
 * Receives the outcome of a cover operation as a server result, success or failure.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface CoverListListener {

  void onSuccess(BaseResultJson result);

  void onFailure(BaseResultJson result);
}
