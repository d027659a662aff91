/*
 * Holds two lists, product types and service types, where each entry is an id, an image and a
 * name. The two bean classes look alike but differ in the type of id, so code handling both cannot
 * treat them as one type. Both lists are null until set.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class HomeIconEntity implements Serializable {
    private List<ProductTypeListBean> productTypeList;
    private List<ServiceTypeListBean> serviceTypeList;

    public List<ProductTypeListBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeListBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public List<ServiceTypeListBean> getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List<ServiceTypeListBean> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public static class ServiceTypeListBean implements Serializable {
        /**
         * ServiceTypeListBean's id is an int, which defaults to 0 when never set.
         */
        private int id;
        private String img;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProductTypeListBean implements Serializable {
        /**
         * ProductTypeListBean keeps id as a String that is null when unset, so comparing it with a
         * service id of, say, 5 means converting "5" first.
         */
        private String id;
        private String img;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
