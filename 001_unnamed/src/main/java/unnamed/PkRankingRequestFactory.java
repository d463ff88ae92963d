/*
 * Builds a new ranking request for the getPkRanking script on each call.
 */
package unnamed;

import java.util.List;

public final class PkRankingRequestFactory implements RequestFactory<List<PkRankItem>> {
	@Override
	public final ApiRequest<List<PkRankItem>> ensureParams() {
		return new PkRankingRequest(this, "getPkRanking");
	}
}
