/*
 * Contract for three order requests. Each reports through an ApiCallback rather than a return
 * value, and OrderApi implements it.
 */
package com.belvevik.service;

import android.content.Context;

import com.belvevik.net.ApiCallback;

/**
 * 订单接口
 */
public interface OrderService {
    void loadOrders(Context context, String subtype, ApiCallback callback);

    void submitBarCode(Context context, String orderId, String codeType, String barCode, ApiCallback callback);

    void updateOrder(Context context, String orderId, String status, String transType, ApiCallback callback);
}
