/*
 * Holder the game fills before ISDK.pay; its setters do no checks. ProxySdkTest expects the price
 * to be sent as amount with two decimals, so 6 becomes 6.00. It also expects the extension JSON to
 * supply notifyUrl, callbackInfo, sign and signType, and a missing sign to be refused.
 */
package com.belnotec.yegameSdk.yegame.param;

/**
 * 支付参数，由游戏填写
 */
public class PayParams {

    /** 价格，单位元 */
    private double price;
    /** 游戏订单号 */
    private String orderID;
    /** 扩展数据，JSON文本 */
    private String extension;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "PayParams{price=" + price + ", orderID=" + orderID + ", extension=" + extension + "}";
    }
}
