/*
 * Adds no members; it gives the net package download listener a second name.
 */
package com.belvevik.callback;

public interface DownloadListener extends com.belvevik.net.DownloadListener {
}
