/*
 * Static, mutable settings for the Baidu map web API: its base address and key.
 */
package com.ralnezo.base;

/**
 * 百度定位逆地理服务配置
 */
public class BaseConfig {
    public static String BaseUrl = "https://api.map.baidu.com/";
    public static String AK = "";
}
