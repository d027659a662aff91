package com.ralnezo.entity;

import java.util.List;

/**
 * @ClassName Trolley
 */
public class Trolley {

    public Double cartTotalPrice; //总价格
    /**
     * Primitive boolean, so it reads false when unset.
     */
    public boolean allChecked;//是否全选

    public List<CartList> cartList;//产品购物车
}
