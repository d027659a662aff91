/*
 * Holds a two-level record as a mutable, serializable bean: a top-level list of nested group
 * holders, each holding its own list of nested line holders, plus summary values. No method
 * computes anything, so totalNum, totalPrice and useCouponCount are whatever was set and are not
 * kept in step with the lists. Only totalPrice is numeric; every other amount is a String.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSureOrderEntity implements Serializable {
    /**
     * The getter returns this list itself. Edits made through it change the record without
     * touching totalNum or totalPrice.
     */
    private List<ListBean> list;
    private String totalNum;
    /**
     * A double, so it defaults to 0.0 when never set and cannot show a missing value the way the
     * null String fields can. Being binary floating point, 0.1 + 0.2 added into it gives
     * 0.30000000000000004.
     */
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

    /**
     * Holds a productList together with merchant fields and a remark. Its price and freightPrice
     * are strings set independently, not sums of the productList entries.
     */
    public static class ListBean implements Serializable {
        private String freightPrice;
        private String price;
        private List<ProductListBean> productList;
        private String merchantId;
        private String merchantName;
        private String merchantIcon;
        private String remark;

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

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantIcon() {
            return merchantIcon;
        }

        public void setMerchantIcon(String merchantIcon) {
            this.merchantIcon = merchantIcon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Nested static inside ListBean, so it is referenced as
         * ProductSureOrderEntity.ListBean.ProductListBean. It keeps both id and skuId. num, price
         * and freight are strings, so num "3" and price "9.90" give 29.70 only after the caller
         * parses and multiplies.
         */
        public static class ProductListBean implements Serializable {
            private String buyType;
            private String id;
            private String skuId;
            private String title;
            private String icon;
            private String specName;
            private String price;
            private String num;
            private String freight;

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

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }
        }
    }
}
