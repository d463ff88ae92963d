package unnamed;

import com.iflytek.share.renren.Renren;

/**
 * Handles a Renren authorisation for the Renren entry it belongs to; UpdateTokenTask stores a new
 * token there.
 */
final class RenrenAuthHandler {
	Renren renren;

	RenrenAuthHandler(Renren renren) {
		this.renren = renren;
	}
}
