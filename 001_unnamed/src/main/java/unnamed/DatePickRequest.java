/*
 * Holds the host activity, a time value, and the callback to notify once a date is chosen.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * 
 * 封装datepickdialog 请求
 */
public final class DatePickRequest{
	public BaseFragmentActivity activity;
	public long time;
	DateCallback listener;
	
	public DatePickRequest(BaseFragmentActivity act, long time, DateCallback callback){
		this.activity = act;
		this.time = time;
		this.listener = callback;
	}
}
