/*
 * Sends order actions to the server. Each method passes AppService.post the context, the callback
 * and a flat list of alternating parameter names and values. That list always starts with
 * type=order and a subtype naming the action. The caller gets the result only through the
 * ApiCallback; nothing is returned or kept here. updateOrder, operateOrder and receiveOrder all
 * produce the same alter request.
 */
package com.belvevik.api;

import android.content.Context;

import com.belvevik.net.ApiCallback;
import com.belvevik.service.OrderService;

/**
 * 订单接口：列表、接单、取件、通知司机、自送、确认收货、删除与扫码
 */
public class OrderApi implements OrderService {
    @Override
    public void loadOrders(Context context, String subtype, ApiCallback callback) {
        // Only this method takes the subtype from the caller; every other method fixes it to a
        // literal.
        AppService.post(context, callback, "type", "order", "subtype", subtype);
    }

    @Override
    public void submitBarCode(Context context, String orderId, String codeType, String barCode, ApiCallback callback) {
        // The arguments alternate name, value, so a new parameter needs both strings placed next
        // to each other.
        AppService.post(context, callback, "type", "order", "subtype", "barcode", "orderid", orderId,
                "codetype", codeType, "barcode", barCode);
    }

    @Override
    public void updateOrder(Context context, String orderId, String status, String transType, ApiCallback callback) {
        AppService.post(context, callback, "type", "order", "subtype", "alter", "orderid", orderId,
                "order_status", status, "order_transtype", transType);
    }

    /**
     * Forwards its arguments unchanged to updateOrder, so it sends the identical alter request.
     */
    public void operateOrder(Context context, String orderId, String status, String transType, ApiCallback callback) {
        updateOrder(context, orderId, status, transType, callback);
    }

    /**
     * Also forwards unchanged to updateOrder, so it is the same request as operateOrder.
     */
    public void receiveOrder(Context context, String orderId, String status, String transType, ApiCallback callback) {
        updateOrder(context, orderId, status, transType, callback);
    }

    public void acceptOrder(Context context, String orderId, ApiCallback callback) {
        // Sends only the order id, with no status or code.
        AppService.post(context, callback, "type", "order", "subtype", "accept", "orderid", orderId);
    }

    public void takeOrder(Context context, String orderId, String status, String code, ApiCallback callback) {
        // Unlike acceptOrder, this also sends order_status and the caller's code.
        AppService.post(context, callback, "type", "order", "subtype", "take", "orderid", orderId,
                "order_status", status, "code", code);
    }

    public void confirmReceipt(Context context, String orderId, String code, ApiCallback callback) {
        // Sends the order id and the caller's code under the confirm subtype, with no status.
        AppService.post(context, callback, "type", "order", "subtype", "confirm", "orderid", orderId, "code", code);
    }

    public void deleteOrder(Context context, String orderId, ApiCallback callback) {
        AppService.post(context, callback, "type", "order", "subtype", "delete", "orderid", orderId);
    }
}
