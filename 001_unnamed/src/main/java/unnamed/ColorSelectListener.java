/*
 * Callback that onClick hands a barrage colour bean to.
 */
package unnamed;

import com.iflytek.req.factory.bean.BarrageColorBean;

public interface ColorSelectListener {
    void onClick(BarrageColorBean barrageColor);
}
