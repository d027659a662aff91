/*
 * Groups serializable city entries under a first letter; ProvinceInfo is static, so entries can be
 * built and serialized without an outer instance.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 所有的省市
 * @ClassName ProvinceBeans
 */
public class ProvinceBeans implements Serializable {
    public String firstLetter;//中文首字
    public List<ProvinceInfo> cityList;


    public static class ProvinceInfo  implements Serializable{
        public long id;//城市id
        public String name;//城市名称
        public String code;//城市code码
    }

}
