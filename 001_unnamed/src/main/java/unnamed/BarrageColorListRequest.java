/*
 * Builds a task with no parameters that fetches the barrage colour beans from the barrageColorList
 * API.
 */
package unnamed;

import com.iflytek.req.factory.bean.BarrageColorBean;

import java.util.List;

public final class BarrageColorListRequest implements RequestFactory<List<BarrageColorBean>> {

    @Override
    public final ApiRequest<List<BarrageColorBean>> ensureParams() {
        return new BarrageColorListTask(this, "barrageColorList");
    }
}
