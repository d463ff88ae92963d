/*
 * Callback that receives the previous and the new integer value when a value changes.
 */
package unnamed;

public interface OnValueChangedListener {
    public void onValueChanged(int oldValue, int newValue);
}
