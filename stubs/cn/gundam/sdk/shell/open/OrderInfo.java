// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
package cn.gundam.sdk.shell.open;

/** An order that the platform created for a payment. */
public class OrderInfo {
    private final String orderId;
    private final String orderAmount;

    public OrderInfo(String orderId, String orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + ", orderAmount=" + orderAmount + "}";
    }
}
