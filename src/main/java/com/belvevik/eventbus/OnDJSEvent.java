/*
 * Immutable event carrying a single int, fixed when the event is built.
 */
package com.belvevik.eventbus;

/**
 * 通知司机倒计时事件，pos 为订单在列表中的位置
 */
public class OnDJSEvent {
    private final int pos;

    public OnDJSEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
