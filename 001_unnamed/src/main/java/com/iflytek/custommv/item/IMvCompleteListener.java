/*
 * Serializable, so implementations can travel in Intent or Bundle extras.
 */
package com.iflytek.custommv.item;

import android.view.View;

import java.io.Serializable;

/**
 * MV制作完成上传成功后续效果
 */
public interface IMvCompleteListener extends Serializable {

    void onHandleView(View rootView);
    boolean isMVShare();

}
