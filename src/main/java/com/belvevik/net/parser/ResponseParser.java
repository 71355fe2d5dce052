package com.belvevik.net.parser;

import com.belvevik.net.response.ApiResponse;

/**
 * 应答解析，data 以原始 JSON 文本返回
 */
public class ResponseParser extends ApiResponse {
    public ResponseParser(String text) {
        super(text);
    }

    public String getData() {
        return getRawData();
    }
}
