/*
 * Read-only message record. Title, content and time are set once in the constructor and have no
 * setters, so an instance never changes.
 */
package com.belvevik.model;

/**
 * 消息
 */
public class Message2 {
    private String title;
    private String content;
    private String time;

    public Message2(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
