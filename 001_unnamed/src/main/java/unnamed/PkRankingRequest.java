/*
 * Turns the getPkRanking response body into ranking rows. When the request's page parameter is 1
 * or less, the first three entries get gold, silver and bronze; every other entry, and every entry
 * on later pages, gets a null rank.
 */
package unnamed;

import com.iflytek.fightsong.rank.ERankDes;
import com.iflytek.fightsong.rank.FightSongRankEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class PkRankingRequest extends ApiRequest {
	PkRankingRequest(PkRankingRequestFactory factory,
			String script) {
		super(script);
	}

	  @Override
	  protected final Object parseResult(BaseResultJson jsonResp, boolean flag, Object raw)
	  {
	    List<FightSongRankEntity> entities = FastJson.parseList(jsonResp.body, FightSongRankEntity.class);
	    ArrayList items = new ArrayList();
	    for (int i = 0; ; i++)
	    {
	      if (i >= entities.size()) {
	        return items;
	      }
	      // Requires an Integer under "page" in the request body map, read again on each pass; for
	      // example, page 2 with index 0 gives a plain row.
	      int page = (Integer) getParams().bodyMap.get("page");
	      // Only the first three entries of the first page get medals
	      if (page <= 1)
	      {
	        if (i == 0)
	          items.add(new PkRankItem(entities.get(i), ERankDes.GOLD_MEDAL));
	        else if (i == 1)
	          items.add(new PkRankItem(entities.get(i), ERankDes.SILVER_MEDAL));
	        else if (i == 2)
	          items.add(new PkRankItem(entities.get(i), ERankDes.BRONZE_MEDAL));
	        else
	        	items.add(new PkRankItem(entities.get(i), null));
	      }
	      else items.add(new PkRankItem(entities.get(i), null));
	    }
	  }

	@Override
	protected final void fillParams(SignedRequest params) {
	}
}
