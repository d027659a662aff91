/*
 * Serializable record of a shipping company's id, name and code strings.
 */
package com.ralnezo.entity;

import java.io.Serializable;

//快递公司
public class WuliuCompany implements Serializable {
    public String id;
    public String shipperName;//公司名称
    public String shipperCode;//公司编码
}
