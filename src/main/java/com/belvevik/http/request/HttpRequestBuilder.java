/*
 * Empty subclass that exposes the net package request holder under this package.
 */
package com.belvevik.http.request;

public class HttpRequestBuilder extends com.belvevik.net.request.HttpRequestBuilder {
}
