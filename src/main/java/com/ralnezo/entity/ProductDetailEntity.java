/*
 * Holds one product record as a mutable, serializable bean. Every value sits in a private field
 * reached only through a paired getter and setter, and no method checks, converts or derives
 * anything. Most values, including price-, stock- and count-like ones, are kept as String, so any
 * arithmetic or comparison is up to the caller after parsing, and an unset field reads as null.
 * The nested static classes are further plain holders that the top-level record references singly,
 * in lists or in a map. Because they are static, they can be built on their own without an outer
 * instance.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance works only if every non-null referenced object is serializable
 * too, including list elements, map values and the collection objects themselves; otherwise
 * writing fails with NotSerializableException.
 */
public class ProductDetailEntity implements Serializable {
    /**
     * Null unless set, so readers of its fields must check it first.
     */
    private ActivityVO activityVO;
    private String brandId;
    private String brandName;
    private String browser;
    private CommentListEntity comment;
    private String content;
    private String freightId;
    private String freightName;
    private String icon;
    /**
     * Kept as a String rather than a boolean. From this class's view it is either null or whatever
     * text was set, and no method interprets it.
     */
    private String isCollect;
    private MerchantBean merchant;
    private String merchantId;
    private String phone;
    /**
     * price and showPrice are separate strings with no link enforced between them; setting one
     * never changes the other.
     */
    private String price;
    private List<ImageSelector> productImgs;
    private List<ProductPetTypesBean> productPetTypes;
    private String productTypeName;
    private String showPrice;
    /**
     * sku and skuId are independent fields. Nothing keeps skuId matching the object in sku or any
     * key in skuMaps.
     */
    private SkuBean sku;
    private String skuId;
    /**
     * Maps a String key to a FindSkuListVo. The getter hands out the stored map itself, so changes
     * made through it alter this object, and a lookup with an absent key gives null per Map.get.
     */
    private Map<String, FindSkuListVo> skuMaps;
    private List<GoodSpecEntity> skuSpecList;
    /**
     * Separate from ActivityVO's own stock field; the two strings are never reconciled here.
     */
    private String stock;
    private String title;
    private String totalComment;
    private String typeId;

    public ActivityVO getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(ActivityVO activityVO) {
        this.activityVO = activityVO;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public CommentListEntity getComment() {
        return comment;
    }

    public void setComment(CommentListEntity comment) {
        this.comment = comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFreightId() {
        return freightId;
    }

    public void setFreightId(String freightId) {
        this.freightId = freightId;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list reference, not a copy, so adding or removing elements through it
     * changes this entity. It is null if never set; the same holds for the other list getters.
     */
    public List<ImageSelector> getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(List<ImageSelector> productImgs) {
        this.productImgs = productImgs;
    }

    public List<ProductPetTypesBean> getProductPetTypes() {
        return productPetTypes;
    }

    public void setProductPetTypes(List<ProductPetTypesBean> productPetTypes) {
        this.productPetTypes = productPetTypes;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Map<String, FindSkuListVo> getSkuMaps() {
        return skuMaps;
    }

    public void setSkuMaps(Map<String, FindSkuListVo> skuMaps) {
        this.skuMaps = skuMaps;
    }

    public List<GoodSpecEntity> getSkuSpecList() {
        return skuSpecList;
    }

    public void setSkuSpecList(List<GoodSpecEntity> skuSpecList) {
        this.skuSpecList = skuSpecList;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(String totalComment) {
        this.totalComment = totalComment;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Holds three long values, which default to 0 when never set, next to string fields. No
     * relation between startTime, endTime and systemTime is checked here, so a caller comparing
     * them must also handle that default of 0.
     */
    public static class ActivityVO implements Serializable {
        private String discount;
        private long endTime;
        private long startTime;
        private String stock;
        private long systemTime;
        private String type;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Value type of skuMaps. Its id, num, price and showPrice are strings, so a price such as
     * "12.50" must be parsed before it can be added to anything.
     */
    public static class FindSkuListVo implements Serializable {
        private String id;
        private String num;
        private String price;
        private String showPrice;
        private String specName;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }
    }

    /**
     * Element type of productPetTypes. level is a String, so sorting by it compares text unless
     * parsed: "10" comes before "2" under String.compareTo.
     */
    public static class ProductPetTypesBean implements Serializable {
        private String level;
        private String petTypeId;
        private String petTypeName;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPetTypeId() {
            return petTypeId;
        }

        public void setPetTypeId(String petTypeId) {
            this.petTypeId = petTypeId;
        }

        public String getPetTypeName() {
            return petTypeName;
        }

        public void setPetTypeName(String petTypeName) {
            this.petTypeName = petTypeName;
        }
    }

    /**
     * Held by the merchant field. merchantId lives on the outer record, not here, so nothing ties
     * the two together; starNum is also a String.
     */
    public static class MerchantBean implements Serializable {
        private String city;
        private String icon;
        private String name;
        private String starNum;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStarNum() {
            return starNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }
    }

    /**
     * Holds only num and price as strings. It carries no id; the outer record keeps skuId
     * separately.
     */
    public static class SkuBean implements Serializable {
        private String num;
        private String price;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
