/*
 * Immutable event pairing an order id with a scanned bar code. Both values are set once in the
 * constructor and have no setters.
 */
package com.belvevik.eventbus;

/**
 * 扫码成功事件
 */
public class OnScanSuccEvent {
    private final String orderId;
    private final String barCode;

    public OnScanSuccEvent(String orderId, String barCode) {
        this.orderId = orderId;
        this.barCode = barCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBarCode() {
        return barCode;
    }
}
