/*
 * This is one page of the package pager. It reads a single package from the roomPackageInfoKey
 * argument, loads its first image into the picture view with a default drawable, and shows its
 * name.
 */
package com.iflytek.xmmusic.roomorder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

import unnamed.ImageLoaderHelper;

/**
 *  私人定制套餐fragment组件
 */
public class RoomPackageFrg extends BaseFragment{

    private ImageView packageImage; 
    private TextView nameView; 
    private RoomPackageListInfo packageInfo;

    @Override
    public final void initContentView(View view, LayoutInflater inflater) {
        packageInfo = (RoomPackageListInfo) getArguments().getSerializable("roomPackageInfoKey");
        packageImage = (ImageView) view.findViewById(R.id.room_package_pic);
        nameView = (TextView) view.findViewById(R.id.room_package_name);
        //先加载默认图，再加载网络图
        try {
            String path = packageInfo.getImages().get(0);
            ImageLoaderHelper.getInstance().displayImage(path, packageImage, R.drawable.room_package_default_image);
		} catch (Exception e) {
		}
        nameView.setText(packageInfo.getName());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frg_room_package_package_item;
    }

    @Override
    protected final String getPageName() {
        return null;
    }
}
