/*
 * Stores one cart line in the xUtils table ShoppingCartBean, along with its quantity and line
 * total. The stock details are kept as a JSON text column. The StockBean field is marked transient
 * and is rebuilt from that JSON. The fragment rewrites all rows from each price response.
 */
package com.iflytek.xmmusic.shoppingcart;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseDbEntity;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "ShoppingCartBean")
public class ShoppingCartBean extends BaseDbEntity {
    /**
     * 商品
     */
    @Transient
    private StockBean stockBean;

    /**
     * The persisted form of the stock. Each constructor and setter that takes a StockBean or JSON
     * keeps this column and the stockBean field in step.
     */
    @Column(column = "stockBeanJson")
    private String stockBeanJson;
    /**
     * 商品id
     */
    @Column(column = "stockID")
    private int stockID;

    /**
     * 数量
     */
    @Column(column = "num")
    private int num;

    /**
     * 总的金额
     */
    @Column(column = "totalPrice")
    private float totalPrice;

    /**
     * Leaves every field at its default, so the JSON has to be set before getStockBean reflects
     * any stock.
     */
    public ShoppingCartBean() {

    }

    /**
     * Serializes at once so the JSON column is filled before the row is saved.
     */
    public ShoppingCartBean(StockBean stockBean) {
        this.stockBean = stockBean;
        stockBeanJson = FastJson.toJson(stockBean);
    }

    /**
     * Re-parses stockBeanJson on every call rather than returning the cached field, so the result
     * always follows the stored JSON.
     */
    public StockBean getStockBean() {
        stockBean = FastJson.fromJson(stockBeanJson, StockBean.class);
        return stockBean;
    }

    public void setStockBean(StockBean stockBean) {
        this.stockBean = stockBean;
        stockBeanJson = FastJson.toJson(stockBean);
    }

    public String getStockBeanJson() {
        return stockBeanJson;
    }

    /**
     * Parses before storing so both representations agree.
     */
    public void setStockBeanJson(String stockBeanJson) {
        this.stockBean = FastJson.fromJson(stockBeanJson, StockBean.class);
        this.stockBeanJson = stockBeanJson;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStockID() {
        return stockID;
    }

    public void setStockID(int stockID) {
        this.stockID = stockID;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * The fragment sets this to count times unit price.
     */
    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
