/*
 * Adds only a constructor that hands the text straight to the net ApiResponse.
 */
package com.belvevik.http.response;

public class ApiResponse extends com.belvevik.net.response.ApiResponse {
    public ApiResponse(String text) {
        super(text);
    }
}
