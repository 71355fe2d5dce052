package com.belvevik;

/**
 * 权限
 */
public final class Permissions {
    /**
     * Holds the permission name for the Baidu location service as a string constant.
     */
    public final static class Permission {
        /**
         * 百度定位服务权限
         */
        public final static String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
    }
}
