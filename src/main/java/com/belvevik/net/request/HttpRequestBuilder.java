/*
 * Mutable description of an xUtils HTTP request: url, method and RequestParams. The url and params
 * start null until their setters run. This class only carries the three values; nothing here
 * builds or sends the request.
 */
package com.belvevik.net.request;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpRequestBuilder {
    private String url;
    /**
     * POST unless setMethod is called with another method.
     */
    private HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
    private RequestParams params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HttpRequest.HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpRequest.HttpMethod method) {
        this.method = method;
    }

    public RequestParams getParams() {
        return params;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }
}
