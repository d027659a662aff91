/*
 * Normalises field strings for display: the literal text "null" becomes a placeholder, numeric
 * strings are rounded to fixed decimals, and city names, file names and region codes are trimmed.
 * The methods are independent static helpers, and the private constructor prevents instantiation.
 */
package com.ralnezo.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @description 处理特定字段显示问题
 */

public class DefaultValue {
    private DefaultValue() {

    }

    /**
     * 显示默认值为"暂无"
     *
     * @param name
     * @return
     */
    public static String setDefaultValue(String name) {
        // Only the four-letter text "null" is replaced. A real null reference throws on the equals
        // call.
        if (name.equals("null")) return "暂无";
        return name;
    }

    /**
     * 显示默认值为空
     *
     * @param name
     * @return
     */
    public static String setEmptyValue(String name) {
        if (name.equals("null")) return "";
        return name;
    }

    /**
     * 数据显示默认值为 0
     */
    public static String setNumDefaultValue(String name) {
        if (name.equals("null")) return "0";
        return name;
    }

    /**
     * 数据显示默认值为 0
     */
    public static String setWeightDefauleValue(String weight) {
        if (weight.equals("null")) return "0";
        double temp = Double.parseDouble(weight);
        // Rounds to at most two decimals using the default locale's number format, which may add
        // grouping separators. Trailing zeros are dropped, so "2.50" gives "2.5".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(temp);
    }

    /**
     * 价格保留两位小数，默认值为 0
     *
     * @param fee
     * @return
     */
    public static String setCostDefaultValue(String fee) {
        if (TextUtils.isEmpty(fee)) return "0.00";
        String ret;
        try {
            // Any parse failure yields "0.00"; "3.456" gives "3.46".
            ret = "null".equals(fee) ? "0.00" : new DecimalFormat("0.00").format(Double.parseDouble(fee));
        } catch (Exception e) {
            ret = "0.00";
        }
        return ret;
    }

    /**
     * 距离均保留一位小数，默认值为 0
     *
     * @param distance
     * @return
     */
    public static String setDistanceDefaultValue(String distance) {
        if (TextUtils.isEmpty(distance)) return "0";
        // Unlike setCostDefaultValue, this method lets a non-numeric string throw
        // NumberFormatException.
        return "null".equals(distance) ? "0" : new DecimalFormat("0.0").format(Double.parseDouble(distance));
    }

    /**
     * 删除城市名称后面的"市"显示
     *
     * @param city
     * @return
     */
    public static String stringReplace(String city) {
        if (city.length() == 0) return "";
        // The marker is removed only when it is not the first character, and replace then removes
        // every occurrence.
        if (city.indexOf("市") > 0) {
            return city.replace("市", "");
        } else {
            return city;
        }
    }

    /**
     * 去掉最后一个下划线及其后的内容
     * 将LR_2_1.jpg解析为LR_2
     *
     * @param name
     * @return
     */
    public static String parseName(String name) {
        String mGroupName = "";
        // An underscore at index 0 does not count, because lastIndexOf must return a value greater
        // than 0.
        if (name.lastIndexOf("_") > 0) {
            mGroupName = name.substring(0, name.lastIndexOf("_"));
        } else {
            mGroupName = name;
        }

        return mGroupName;
    }


    public static String getCity(String adcode) {
        // Inputs that are empty or not exactly six characters are returned unchanged. Otherwise
        // the last two characters become "00", so "123456" gives "123400".
        if (TextUtils.isEmpty(adcode) || adcode.length() != 6) {
            return adcode;
        }
        return adcode.substring(0, 4).concat("00");
    }
}
