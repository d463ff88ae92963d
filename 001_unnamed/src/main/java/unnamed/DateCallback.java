/*
 * Receives the picked date as the long value built by FaceUtils.toDateMillis.
 */
package unnamed;

/**
 * 日期选择结果回调
 */
public interface DateCallback {
	void onDatePicked(long date);
}
