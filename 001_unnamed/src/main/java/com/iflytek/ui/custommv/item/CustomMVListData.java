/*
 * A JSON-mappable entry of the custom MV list that holds only a name, with its getter and setter.
 */
package com.iflytek.ui.custommv.item;

import com.iflytek.utils.json.Jsonable;

/**
 * 自制 MV 列表中的一项（服务端列表的元素）
 */
public class CustomMVListData implements Jsonable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
