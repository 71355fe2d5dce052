/*
 * Adds no members to the net package listener and simply renames it here.
 */
package com.belvevik.http;

public interface DownloadListener extends com.belvevik.net.DownloadListener {
}
