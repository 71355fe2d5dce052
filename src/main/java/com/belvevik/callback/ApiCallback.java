/*
 * Adds no members; it gives the net package callback a second name.
 */
package com.belvevik.callback;

public interface ApiCallback extends com.belvevik.net.ApiCallback {
}
