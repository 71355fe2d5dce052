/*
 * Empty subclass that gives api.AppService a name in this package.
 */
package com.belvevik.impl;

public class AppService extends com.belvevik.api.AppService {
}
