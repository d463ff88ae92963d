package unnamed;

import android.widget.LinearLayout;

/**
 * Text style of the tabs of a TabPageIndicator: size and background/colour resource of a normal
 * tab and of the selected tab, the typeface style, and optional layout params for each tab.
 */
public final class IndicatorStyle {
    public int textSize;
    public int normalResId;
    public int selectedTextSize;
    public int selectedResId;
    public int textStyle;
    public LinearLayout.LayoutParams layoutParams;

    public IndicatorStyle(int textSize, int normalResId, int selectedTextSize, int selectedResId,
            int textStyle) {
        this.textSize = textSize;
        this.normalResId = normalResId;
        this.selectedTextSize = selectedTextSize;
        this.selectedResId = selectedResId;
        this.textStyle = textStyle;
    }

    public IndicatorStyle(int textSize, int normalResId, int selectedTextSize, int selectedResId,
            int textStyle, LinearLayout.LayoutParams layoutParams) {
        this(textSize, normalResId, selectedTextSize, selectedResId, textStyle);
        this.layoutParams = layoutParams;
    }
}
