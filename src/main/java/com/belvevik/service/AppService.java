/*
 * Empty subclass placing api.AppService under this package name.
 */
package com.belvevik.service;

public class AppService extends com.belvevik.api.AppService {
}
