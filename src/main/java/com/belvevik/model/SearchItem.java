/*
 * Immutable pair of a title and a subtitle, both fixed in the constructor with no setters.
 */
package com.belvevik.model;

/**
 * 搜索条目
 */
public class SearchItem {
    private String title;
    private String subtitle;

    public SearchItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
