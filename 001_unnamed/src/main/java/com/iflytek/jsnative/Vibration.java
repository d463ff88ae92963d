/*
 * Thin wrapper over the Vibrator system service, looked up again from the stored context on every
 * call.
 */
package com.iflytek.jsnative;

import android.content.Context;
import android.os.Vibrator;

public class Vibration {

	private Context ctx;
	
	public Vibration(Context ctx){
		this.ctx = ctx;
	}
    /**
     * @param milliseconds 震动的时长，单位是毫秒，为0时使用500毫秒
     */  
    public void vibrate(long milliseconds) {  
        // Only exactly zero is replaced by 500 ms; any other value is passed through unchanged.
        if(milliseconds == 0){
        	milliseconds = 500;
        }
          
        Vibrator vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);  
        vib.vibrate(milliseconds);  
    }  
    
    /**
     * @description 类似文字摩尔斯密码一样的移动方式
     */
    public void vibrateWithPattern(long[] vibrates,int repeat){
    	// The pattern alternates off and on durations, starting with a wait; repeat is the index
    	// to loop from, or -1 to play once.
    	Vibrator vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
    	vib.vibrate(vibrates,repeat);
    }
    
    public void cancelVibration(){  
        Vibrator vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);  
        vib.cancel();  
    }  
}
