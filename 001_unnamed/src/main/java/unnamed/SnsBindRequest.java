/*
 * Request factory whose ensureParams builds a SnsBindTask named "snsBind" that carries the given
 * SnsBindInfo.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.SnsBindRes;

public final class SnsBindRequest implements RequestFactory<SnsBindRes> {

	SnsBindInfo bindInfo;

	public SnsBindRequest(SnsBindInfo bindInfo) {
		this.bindInfo = bindInfo;
	}

	@Override
	public ApiRequest<SnsBindRes> ensureParams() {
		return new SnsBindTask(this, "snsBind");
	}

}
