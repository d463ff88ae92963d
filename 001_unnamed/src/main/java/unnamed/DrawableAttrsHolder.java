/*
 * Wraps one DrawableAttrs in a public mutable field so holders can share or swap it.
 */
package unnamed;

import com.iflytek.drawables.DrawableAttrs;

public final class DrawableAttrsHolder {
    public DrawableAttrs attrs; // 属性集

    public DrawableAttrsHolder(DrawableAttrs attrs) {
        this.attrs = attrs;
    }
}
