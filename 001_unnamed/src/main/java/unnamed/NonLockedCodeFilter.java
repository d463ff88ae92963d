/*
 * Result filter that rejects only responses whose code is 161; every other code is accepted.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class NonLockedCodeFilter implements ResultFilter {

    public NonLockedCodeFilter(
            ReserveRoomState reserveRoomState) {
    }

    @Override
    public final boolean accept(Object result, BaseResultJson errorResult) {
        return errorResult.code != 161;
    }

}
