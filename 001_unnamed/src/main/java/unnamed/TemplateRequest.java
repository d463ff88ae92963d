package unnamed;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * The list of MV templates. Giving it its listener sends it.
 */
public final class TemplateRequest extends ApiRequest<List<MvTemplateEntity>> {

	public TemplateRequest(String method) {
		super(method);
	}

	/**
	 * Sends the request; the listener gets the templates or the error.
	 */
	public final void setListener(ResponseCallback<List<MvTemplateEntity>> listener) {
		executeAsync(listener);
	}

	@Override
	protected List<MvTemplateEntity> parseResult(BaseResultJson response, boolean isLoadMore, List<MvTemplateEntity> extra) {
		return response.getListBody(MvTemplateEntity.class);
	}

	@Override
	protected void fillParams(SignedRequest params) {
	}
}
