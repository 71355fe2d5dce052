/*
 * Declares one download call that takes a context, a request describing the file, and a listener
 * for progress.
 */
package com.belvevik.api;

import android.content.Context;

import com.belvevik.net.DownloadListener;
import com.belvevik.net.request.DownloadRequest;

/**
 * 文件下载
 */
public interface Downloader {
    void download(Context context, DownloadRequest request, DownloadListener listener);
}
