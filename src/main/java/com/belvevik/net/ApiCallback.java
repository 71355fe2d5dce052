/*
 * Only onSuccess must be implemented; the remaining methods have defaults.
 */
package com.belvevik.net;

/**
 * 接口请求回调：成功、错误与登录失效
 */
public interface ApiCallback {
    void onSuccess(Object result);

    /**
     * Errors flow through the default chain onError, then onFailure, which is empty. Overriding
     * either method catches what reaches it.
     */
    default void onError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
    }

    /**
     * Forwards to onSessionExpired, which forwards to onLoginExpired, so overriding any link in
     * that chain catches calls made at or before it.
     */
    default void onAuthExpired() {
        onSessionExpired();
    }

    default void onSessionExpired() {
        onLoginExpired();
    }

    default void onLoginExpired() {
    }
}
