/*
 * Callback that receives the new on/off state after a toggle.
 */
package unnamed;

public interface OnToggleListener {
    public void onToggle(boolean isOn);
}
