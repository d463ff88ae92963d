/*
 * Receives the Weibo share result. The incoming intent, whether it arrives on create or as a new
 * intent, is handed to the shared Weibo API with this activity as the response handler. onResponse
 * then turns the result code into a broadcast action and closes the activity. Failed or
 * unrecognized results, and a failure while handling the first intent, re-register the app with
 * Weibo.
 */
package com.iflytek.share.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import unnamed.KtvHelper;

public class SinaWeiboCallbackActivity extends Activity implements IWeiboHandler.Response
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        try
        {
            KtvHelper.getWeiboApi().handleWeiboResponse(getIntent(), this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            KtvHelper.registerWeiboApp(getApplicationContext());
            
            finish();
        }
    }

    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        KtvHelper.getWeiboApi().handleWeiboResponse(intent, this);
    }

    
    @Override
    public void onResponse(BaseResponse resp)
    {
        Intent intent = new Intent();
        
        // Codes 0, 1 and 2 map to the ok, cancel and fail actions; any other code, for example 5,
        // goes to the unknown action.
        switch (resp.errCode)
        {
            case 0:
                intent.setAction("sina_res_ok");
                break;
                
            case 1:
                intent.setAction("sina_res_cancel");
                break;
                
            case 2:
                intent.setAction("sina_res_fail");
                KtvHelper.registerWeiboApp(getApplicationContext());
                break;
                
            default:
                intent.setAction("sina_res_unknow");
                KtvHelper.registerWeiboApp(getApplicationContext());
                break;
                
        }
        
        this.sendBroadcast(intent);
        finish();
        
    }
}
