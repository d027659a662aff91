package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSureOrderEntity implements Serializable {
    private List<ListBean> list;
    private String totalNum;
    private double totalPrice;
    private String useCouponCount;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUseCouponCount() {
        return useCouponCount;
    }

    public void setUseCouponCount(String useCouponCount) {
        this.useCouponCount = useCouponCount;
    }

    public static class ListBean implements Serializable {
        private String freightPrice;
        private String price;
        private List<ProductListBean> productList;

        public String getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(String freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public static class ProductListBean implements Serializable {
            private String buyType;
            private String id;

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
