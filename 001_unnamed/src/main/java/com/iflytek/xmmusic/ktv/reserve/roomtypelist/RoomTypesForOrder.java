/*
 * Holds one room type offered for booking, with its name, text, price, selection state and list
 * position. It has plain getters and setters, and nothing is checked or derived.
 */
package com.iflytek.xmmusic.ktv.reserve.roomtypelist;

import com.iflytek.utils.json.Jsonable;

/**
 * 可预订的包厢类型：名称、说明、价格和可选状态；index 是它在可选列表中的位置
 */
public class RoomTypesForOrder implements Jsonable {

    /**
     * 包厢类型的可选状态
     */
    public enum ESelectStatus {
        /** 默认选中 */
        DEFAULT,
        /** 可选 */
        ENABLE
    }

    private String type;
    private String typeName;
    private String description;
    /**
     * The price is a float, so an amount like 0.1 is not exact; format it for display rather than
     * comparing it with ==.
     */
    private float price;
    /**
     * Stays null until it is set, so readers must handle a missing status as well as DEFAULT and
     * ENABLE.
     */
    private ESelectStatus selected;
    /**
     * Not kept in step with any list here; the caller sets it to match the item's position.
     */
    private int index;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Despite its boolean-style name, this returns the ESelectStatus value, which may be null, not
     * a boolean.
     */
    public ESelectStatus isSelected() {
        return selected;
    }

    public void setSelected(ESelectStatus selected) {
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
