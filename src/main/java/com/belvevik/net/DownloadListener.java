/*
 * Every callback has an empty default. onSuccess forwards to onResult, onFinish to onDone, and
 * onError to onFailure, which drops the status code. Implementers can therefore override whichever
 * name they use.
 */
package com.belvevik.net;

/**
 * 下载与请求进度回调
 */
public interface DownloadListener {
    default void onStart() {
    }

    default void onProgress(int progress) {
    }

    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }

    default void onFinish() {
        onDone();
    }

    default void onDone() {
    }

    default void onError(int statusCode) {
        onFailure();
    }

    default void onFailure() {
    }

    default void onEmpty() {
    }
}
