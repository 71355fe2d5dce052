/*
 * Wraps an ApiResponse built from the given text and forwards its code, message and data.
 */
package com.belvevik.net.parser;

import com.belvevik.net.response.ApiResponse;

/**
 * 应答解析，data 以原始 JSON 文本返回
 */
public class ResponseParser {
    private final ApiResponse response;

    public ResponseParser(String text) {
        response = new ApiResponse(text);
    }

    public int getCode() {
        return response.getCode();
    }

    public String getMessage() {
        return response.getMessage();
    }

    /**
     * Returns the data unparsed, and "" when the data key is missing.
     */
    public String getData() {
        return response.getRawData();
    }
}
