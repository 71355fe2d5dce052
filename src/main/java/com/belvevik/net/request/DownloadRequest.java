/*
 * Mutable holder for a download source and its save location: url, file name and file path. All
 * three start null and change only through their setters. Nothing here checks or combines them.
 */
package com.belvevik.net.request;

public class DownloadRequest {
    private String url;
    private String fileName;
    private String filePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
