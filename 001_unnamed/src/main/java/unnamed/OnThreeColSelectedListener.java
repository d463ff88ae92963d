package unnamed;

/**
 * 选择完成后的回调接口
 */
public interface OnThreeColSelectedListener {
    /**
     * 三个选中行的索引
     */
    void onSelected(int firstRow, int secondRow, int thirdRow);
}
