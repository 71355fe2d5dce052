package com.belvevik;

/**
 * 应用程序配置
 */
public final class AppConfig {
    /**
     * 是否开启调试模式
     */
    public final static boolean DEBUG = false;
}
