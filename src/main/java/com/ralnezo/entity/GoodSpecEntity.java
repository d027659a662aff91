/*
 * Groups one specification by id and name with its list of ValuesBean entries. A ValuesBean either
 * holds option data (id, num, objectId, price and spec names) or, when built by the two-argument
 * constructor, acts as a header carrying only its value text. This lets headers and options sit in
 * the same list of ValuesBean. The select flag marks a chosen option and starts false.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class GoodSpecEntity implements Serializable {
    private String id;
    private String name;
    private List<ValuesBean> values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }

    /**
     * ValuesBean's fields other than isHeader and select are Strings, so price and num need
     * parsing before arithmetic.
     */
    public static class ValuesBean implements Serializable {
        private String headName;
        private String id;
        private String num;
        private String objectId;
        private String price;
        private String specName;
        private String specNameValue;
        private String value;
        /**
         * select is private behind isSelect and setSelect, whereas isHeader is a public field read
         * and written directly.
         */
        private boolean select;
        /** A group's title row in the flattened spec list (set by the two-argument constructor). */
        public boolean isHeader;

        /**
         * The no-arg constructor leaves isHeader and select false and every String null, so such a
         * bean is an ordinary option row.
         */
        public ValuesBean() {
        }

        /**
         * A header built here has only isHeader and value set. id, price and the rest stay null,
         * so code reading them must check isHeader first.
         */
        public ValuesBean(boolean isHeader, String value) {
            this.isHeader = isHeader;
            this.value = value;
        }

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecNameValue() {
            return specNameValue;
        }

        public void setSpecNameValue(String specNameValue) {
            this.specNameValue = specNameValue;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
