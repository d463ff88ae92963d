/*
 * Holds a room booking order as plain fields: the venue, room type, optional package, times and
 * price, plus the BaseResultJson of the reply it came with. All values pass through the accessors
 * unchanged, and nothing here computes, converts or validates them.
 */
package com.iflytek.xmmusic.myorder;

import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 包厢预订订单；base 是取回这张订单的那次请求的结果，用它的 timeStamp 判断订单是否已过期
 */
public class RoomOrderBean implements Jsonable {
    private String orderNo;
    private String ktvName;
    private String typeName;
    private String roomTypeDescription;
    private boolean packageOrder;
    private String packageName;
    /**
     * createAt, fromTime and toTime are raw longs with no unit fixed in this class. Nothing
     * enforces that fromTime comes before toTime.
     */
    private long createAt;
    private long fromTime;
    private long toTime;
    /**
     * The price is stored as given, as a float, with no rounding or currency applied here.
     */
    private float price;
    /**
     * setBase keeps the reference it is given, so later changes to that BaseResultJson show
     * through getBase.
     */
    private BaseResultJson base;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getKtvName() {
        return ktvName;
    }

    public void setKtvName(String ktvName) {
        this.ktvName = ktvName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRoomTypeDescription() {
        return roomTypeDescription;
    }

    public void setRoomTypeDescription(String roomTypeDescription) {
        this.roomTypeDescription = roomTypeDescription;
    }

    public boolean isPackageOrder() {
        return packageOrder;
    }

    public void setPackageOrder(boolean packageOrder) {
        this.packageOrder = packageOrder;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns null until setBase is called, so check it before reading its timeStamp.
     */
    public BaseResultJson getBase() {
        return base;
    }

    public void setBase(BaseResultJson base) {
        this.base = base;
    }
}
