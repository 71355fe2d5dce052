package com.belvevik;

/**
 * 应用程序配置
 */
public final class AppConfig {
    /**
     * 是否开启调试模式
     */
    public final static boolean DEBUG = false;
    /**
     * 服务器接口地址，由 api.url 设置
     */
    public final static String API_URL = System.getProperty("api.url", "https://203.0.113.10/api/Api.php");
}
