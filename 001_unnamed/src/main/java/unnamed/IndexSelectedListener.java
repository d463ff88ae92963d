package unnamed;

/**
 * Called by the single-column wheel dialog when confirm is pressed.
 */
public interface IndexSelectedListener {
    /**
     * 用户选中某个索引
     * 
     * @param index
     *            当前选择的索引
     */
    public abstract void onIndexSelected(int index);
}
