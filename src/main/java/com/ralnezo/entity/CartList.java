/*
 * One shop group in the cart: shop details, postage, totals and the CartProduct entries it holds,
 * all boxed so that omitted values stay null.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class CartList implements Serializable {
    public String        id;
    public String        name;
    public String        icon;
    public Double        postage;//运费价格
    public String        userId;
    public Integer totalNum;
    public Double totalPrice;
    public List<CartProduct> products;
}
