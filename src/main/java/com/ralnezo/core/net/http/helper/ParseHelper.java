package com.ralnezo.core.net.http.helper;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

/**
 * 解析辅助类
 */
public interface ParseHelper {
    /**
     * JSON转List对象
     * @param element
     * @return
     */
    List<?> parseList(JsonElement element);
    /**
     * JSON转实体对象
     * @param element
     * @return
     */
    Object parseEntity(JsonElement element);
    /**
     * JSON转对象数组
     * @param element
     * @return
     */
    Object[] parseObj(JsonElement element);
    /**
     * JSON转List
     * @param clsName
     * @param elements
     * @return
     */
    List<?> parseList(String clsName, String elements);

    /**
     * 字典
     * @param args
     * @return
     */
    Map<Integer, String> parseMap(Map<Integer, String> args);
}
