/*
 * Order record built from the server's JSON. parseList turns each element of an array into a new
 * Order, and the getters then expose the values. Only status can change afterwards, through
 * setStatus; every other field is set solely inside parseList. parseList neither reads nor changes
 * the instance it is called on, so any Order, even an empty one, can parse a list. Being
 * Serializable, an order can be written out whole with Java serialization.
 */
package com.belvevik.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class Order implements Serializable {
    /**
     * Stays 0 when the id key is missing, because optLong falls back to zero.
     */
    private long id;
    private String status;
    private String deliveryInfo;
    private String appointmentTime;
    private String submitTime;
    private String location;
    private String goodsInfo;
    private String weight;
    private String clientMessage;
    private String fromAddress;
    private String toAddress;
    private String acceptedBy;
    private String driverName;
    private String customerPhone;
    private String senderPhone;
    private String phone;
    private String createTime;
    private String startAddress;
    private String endAddress;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getLocation() {
        return location;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getWeight() {
        return weight;
    }

    public String getClientMessage() {
        return clientMessage;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getAcceptedBy() {
        return acceptedBy;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Changes only this in-memory copy; nothing here sends the new status anywhere.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 由服务器返回的订单数组生成订单列表
     */
    public List<Order> parseList(JSONArray array) throws JSONException {
        // An empty array gives an empty list, never null.
        List<Order> orders = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws if an element is not an object. The exception leaves the
            // method, so one bad element loses the whole list.
            JSONObject json = array.getJSONObject(i);
            Order order = new Order();
            order.id = json.optLong("id");
            // Each text field falls back to an empty string when its key is absent. For example,
            // an element without weight yields getWeight() == "" rather than null.
            order.status = json.optString("status");
            order.deliveryInfo = json.optString("deliveryInfo");
            order.appointmentTime = json.optString("appointmentTime");
            order.submitTime = json.optString("submitTime");
            order.location = json.optString("location");
            order.goodsInfo = json.optString("goodsInfo");
            order.weight = json.optString("weight");
            order.clientMessage = json.optString("clientMessage");
            order.fromAddress = json.optString("fromAddress");
            order.toAddress = json.optString("toAddress");
            order.acceptedBy = json.optString("acceptedBy");
            order.driverName = json.optString("driverName");
            order.customerPhone = json.optString("customerPhone");
            order.senderPhone = json.optString("senderPhone");
            order.phone = json.optString("phone");
            order.createTime = json.optString("createTime");
            order.startAddress = json.optString("startAddress");
            order.endAddress = json.optString("endAddress");
            order.imageUrl = json.optString("imageUrl");
            // Orders are appended in array order, so index i in the list matches element i of the
            // array.
            orders.add(order);
        }
        return orders;
    }
}
