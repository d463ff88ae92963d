/*
 * Holds one drinks order placed for a room: the order and room identifiers, the order time, a
 * total, the ordered items and the attendant's service status. It is Serializable, so it can go
 * into an object stream or an Intent extra. That works only if the StockBean items, the list and
 * StockOrderServiceStatus are serializable too.
 */
package com.iflytek.xmmusic.myorder;

import java.io.Serializable;
import java.util.List;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.Jsonable;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;

/**
 * 酒水订单：订单号、包厢、下单时间、总价、商品和服务员服务状态
 */
public class StockOrderBean implements Jsonable, Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String ktvCode;
    private String ktvName;
    private String roomCode;
    private String roomName;
    /**
     * The order time is text, unlike the long times in RoomOrderBean; nothing here parses it.
     */
    private String orderTime;
    /**
     * The total is stored as given and is never recomputed from stock, so the two can disagree if
     * only one of them is changed.
     */
    private float totalPrice;
    /**
     * Typed as List; if the list assigned is not itself serializable, serializing the order throws
     * NotSerializableException.
     */
    private List<StockBean> stock;
    /**
     * Null until it is set, so code that reads the service status must check for it.
     */
    private StockOrderServiceStatus attendantInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getKtvCode() {
        return ktvCode;
    }

    public void setKtvCode(String ktvCode) {
        this.ktvCode = ktvCode;
    }

    public String getKtvName() {
        return ktvName;
    }

    public void setKtvName(String ktvName) {
        this.ktvName = ktvName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<StockBean> getStock() {
        return stock;
    }

    public void setStock(List<StockBean> stock) {
        this.stock = stock;
    }

    public StockOrderServiceStatus getAttendantInfo() {
        return attendantInfo;
    }

    public void setAttendantInfo(StockOrderServiceStatus attendantInfo) {
        this.attendantInfo = attendantInfo;
    }
}
