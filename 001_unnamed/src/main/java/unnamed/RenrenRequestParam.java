/*
 * Base for Renren request parameters: subclasses build a Bundle in getParams, and checkNullParams
 * throws a RenrenException with code -1 as soon as any given value is null or empty.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.share.renren.RenrenException;

public abstract class RenrenRequestParam {

	public RenrenRequestParam() {
	}

	public abstract Bundle getParams() throws RenrenException;

	public void checkNullParams(String... params) throws RenrenException {
		for (String param : params) {
			if (TextUtils.isEmpty(param)) {
				throw new RenrenException(-1, "required parameter MUST NOT be null",
						"required parameter MUST NOT be null");
			}
		}
	}
}
