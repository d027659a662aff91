/*
 * Reads a whole asset file as UTF-8 text, joining its lines without their line breaks, which does
 * not change what JSON text means. Any IOException, such as a missing asset, is logged, and
 * whatever was read up to that point is returned.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 目录下的 json 文件（省市区数据 cityjson.json、new_city.json），读不到时为 ""。
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), StandardCharsets.UTF_8))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            LogUtils.e("GetJsonDataUtil", "cannot read asset " + fileName + ": " + e.getMessage());
        }
        return stringBuilder.toString();
    }
}
