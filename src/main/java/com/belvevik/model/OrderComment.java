/*
 * Read-only record of one comment on an order: order id, phone, text and time, plus four float
 * ratings. All of these are set through the single constructor. There are no setters, so an
 * instance never changes after it is built.
 */
package com.belvevik.model;

/**
 * 订单评价
 */
public class OrderComment {
    private String orderId;
    private String phone;
    private String content;
    private String time;
    private float firstRating;
    private float secondRating;
    private float thirdRating;
    private float fourthRating;

    /**
     * The four ratings are positional floats, so swapping two of them still compiles. No range
     * check is made; any float is stored as given.
     */
    public OrderComment(String orderId, String phone, String content, String time, float firstRating, float secondRating, float thirdRating, float fourthRating) {
        this.orderId = orderId;
        this.phone = phone;
        this.content = content;
        this.time = time;
        this.firstRating = firstRating;
        this.secondRating = secondRating;
        this.thirdRating = thirdRating;
        this.fourthRating = fourthRating;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public float getFirstRating() {
        return firstRating;
    }

    public float getSecondRating() {
        return secondRating;
    }

    public float getThirdRating() {
        return thirdRating;
    }

    public float getFourthRating() {
        return fourthRating;
    }
}
