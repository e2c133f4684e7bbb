/*
 * Holds one product's detail as getters and setters over its fields, with static nested beans for
 * categories, SKU properties, SKUs, size chart, help pictures and description lines. The product
 * and each SkusBean derive a percent discount through the shared discountOf, so both levels round
 * alike. The product's two Format getters turn cents into text through formatCents. SizeChartBean
 * adds one lookup that picks a size's row out of the cm table. Every nested type is marked
 * Serializable like the outer class.
 */
package com.bratetra.core.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 商品详情. Written in Java because callers use both property syntax and getter calls on its
 * SKUs. Prices are in cents, the *PriceString fields are the formatted prices.
 */
public class QueryProductBean implements Serializable {

    private String productId;
    /**
     * A single SKU id on the product itself, kept separate from the ids of the entries in skus.
     */
    private String skuId;
    private String title;
    private double currentPrice; // 现价(分)
    /**
     * Stored text only; nothing in this class reads or fills it.
     */
    private String currentPriceString;
    private double originalPrice; // 原价(分)
    private String originalPriceString;
    /**
     * Stored apart from the prices; the Format getters print numbers only, with no code or symbol.
     */
    private String currencyCode;
    private int salesQuantity; // 销量
    private boolean inActivity; // 是否在限时抢购中
    private long countdownMSec; // 活动倒计时
    private String activityDescription;
    /**
     * Starts true, so an object whose setter is never called allows purchase.
     */
    private boolean allowPurchase = true; // 活动商品是否可购买
    /**
     * Also starts true when never set.
     */
    private boolean buyNowEnable = true; // 是否可立即购买
    private String saleStatus; // OFF_SALE 为售罄
    /**
     * Both picture lists start null until set, and this class never relates one to the other.
     */
    private List<String> pictureUrls;
    private List<String> originalPictureUrls;
    private String shareUrl;
    /**
     * Nested parts start null and stay null until their setters are called; the getters return
     * them as they are.
     */
    private CategoriesBean categories;
    /**
     * SKU properties and SKUs are separate lists, and this class does no matching between them.
     */
    private List<SkuPropsBean> skuProps;
    private List<SkusBean> skus;
    private SizeChartBean sizeChart;
    private HelpPicturesBean helpPictures;
    /**
     * Description lines, kept in list order.
     */
    private List<ProductDescBean> productDesc;

    /**
     * Percent off, rounded up like the goods grids: current 79.5 over original 100 gives 21, 70 over
     * 100 gives 30 (the difference is taken before dividing, so no 30.000000000000004 rounds up to
     * 31). 0 when there is no original price.
     */
    public int getDiscount() {
        // Reads the two cent fields at call time, so it follows any later setter changes.
        return discountOf(currentPrice, originalPrice);
    }

    /**
     * Cents to two decimals, e.g. 1999 gives "19.99".
     */
    public String getCurrentPriceFormat() {
        // Built from currentPrice, not from currentPriceString, so the two texts can differ.
        return formatCents(currentPrice);
    }

    /**
     * Same format for the original price: 2500 gives "25.00" and 0 gives "0.00".
     */
    public String getOriginalPriceFormat() {
        return formatCents(originalPrice);
    }

    /**
     * Static and package-private so SkusBean can share it. Only an original of exactly 0.0 is
     * caught. A current price above the original, say 120 over 100, gives ceil(-20), so -20.
     */
    static int discountOf(double currentPrice, double originalPrice) {
        if (originalPrice == 0.0) {
            return 0;
        }
        // Ceil rounds any fractional percent up: 1999 over 2999 is 33.34..., giving 34, and the
        // int cast then drops the .0.
        return (int) Math.ceil((originalPrice - currentPrice) * 100 / originalPrice);
    }

    /**
     * Divides by 100.0 first, then builds the BigDecimal from that double's exact binary value and
     * rounds it half up to two places; 5 cents gives "0.05". A NaN or infinite input makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    static String formatCents(double cents) {
        // With scale 2, toString prints plain digits such as "1234.50" and never an exponent.
        return new BigDecimal(cents / 100.0).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * A changed price shows in getDiscount and getCurrentPriceFormat on their next call, since
     * neither caches a result.
     */
    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentPriceString() {
        return currentPriceString;
    }

    public void setCurrentPriceString(String currentPriceString) {
        this.currentPriceString = currentPriceString;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Setting 0 makes getDiscount return 0 rather than divide by zero.
     */
    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOriginalPriceString() {
        return originalPriceString;
    }

    public void setOriginalPriceString(String originalPriceString) {
        this.originalPriceString = originalPriceString;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(int salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    /**
     * Named with get rather than is, so Kotlin callers still see the property as inActivity.
     */
    public boolean getInActivity() {
        return inActivity;
    }

    public void setInActivity(boolean inActivity) {
        this.inActivity = inActivity;
    }

    /**
     * Returned as stored; nothing here counts it down, so the value stays fixed until
     * setCountdownMSec.
     */
    public long getCountdownMSec() {
        return countdownMSec;
    }

    public void setCountdownMSec(long countdownMSec) {
        this.countdownMSec = countdownMSec;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public boolean getAllowPurchase() {
        return allowPurchase;
    }

    public void setAllowPurchase(boolean allowPurchase) {
        this.allowPurchase = allowPurchase;
    }

    public boolean getBuyNowEnable() {
        return buyNowEnable;
    }

    public void setBuyNowEnable(boolean buyNowEnable) {
        this.buyNowEnable = buyNowEnable;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    /**
     * Stores the list object as given, without copying, so later changes by the caller show
     * through getPictureUrls.
     */
    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public List<String> getOriginalPictureUrls() {
        return originalPictureUrls;
    }

    public void setOriginalPictureUrls(List<String> originalPictureUrls) {
        this.originalPictureUrls = originalPictureUrls;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public CategoriesBean getCategories() {
        return categories;
    }

    public void setCategories(CategoriesBean categories) {
        this.categories = categories;
    }

    public List<SkuPropsBean> getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(List<SkuPropsBean> skuProps) {
        this.skuProps = skuProps;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    /**
     * Holds the caller's list itself; each entry's discount comes from its own prices, not from
     * this product's.
     */
    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public SizeChartBean getSizeChart() {
        return sizeChart;
    }

    public void setSizeChart(SizeChartBean sizeChart) {
        this.sizeChart = sizeChart;
    }

    public HelpPicturesBean getHelpPictures() {
        return helpPictures;
    }

    public void setHelpPictures(HelpPicturesBean helpPictures) {
        this.helpPictures = helpPictures;
    }

    public List<ProductDescBean> getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(List<ProductDescBean> productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * Three category levels, each an id paired with a name; any of the six may be null when not
     * set.
     */
    public static class CategoriesBean implements Serializable {
        private String firstLevelId;
        private String firstLevelName;
        private String secondLevelId;
        private String secondLevelName;
        private String thirdLevelId;
        private String thirdLevelName;

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public String getFirstLevelName() {
            return firstLevelName;
        }

        public void setFirstLevelName(String firstLevelName) {
            this.firstLevelName = firstLevelName;
        }

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public String getSecondLevelName() {
            return secondLevelName;
        }

        public void setSecondLevelName(String secondLevelName) {
            this.secondLevelName = secondLevelName;
        }

        public String getThirdLevelId() {
            return thirdLevelId;
        }

        public void setThirdLevelId(String thirdLevelId) {
            this.thirdLevelId = thirdLevelId;
        }

        public String getThirdLevelName() {
            return thirdLevelName;
        }

        public void setThirdLevelName(String thirdLevelName) {
            this.thirdLevelName = thirdLevelName;
        }
    }

    /**
     * One SKU property, e.g. key "color" with its values. The popups read entry 0 as color and
     * entry 1 as size.
     */
    public static class SkuPropsBean implements Serializable {
        private PropDefBean propDef;
        /**
         * Values of this property, kept in list order; each may carry its own thumbnail.
         */
        private List<PropValuesBean> propValues;

        public PropDefBean getPropDef() {
            return propDef;
        }

        public void setPropDef(PropDefBean propDef) {
            this.propDef = propDef;
        }

        public List<PropValuesBean> getPropValues() {
            return propValues;
        }

        public void setPropValues(List<PropValuesBean> propValues) {
            this.propValues = propValues;
        }

        public static class PropDefBean implements Serializable {
            private String key; // color / size

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }

        /**
         * One choice, such as a single color, with an optional thumbnail URL that stays null when
         * not set.
         */
        public static class PropValuesBean implements Serializable {
            private String value;
            private String thumbnailUrl;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }

    /**
     * One SKU with its own prices, inventory and pictures. Its prices are cents like the
     * product's, and its getDiscount goes through the same discountOf.
     */
    public static class SkusBean implements Serializable {
        private String skuId;
        private String title;
        private String showSkuPropValues; // "color / size"
        /**
         * Kept as text, so it has to be parsed before any count comparison.
         */
        private String inventory; // 库存, numeric text
        private double currentPrice;
        private String currentPriceString;
        private double originalPrice;
        private String originalPriceString;
        private String activityDescription;
        private String thumbnailUrl;
        private List<String> pictureUrls;

        /**
         * Same rounding as the product's discount.
         */
        public int getDiscount() {
            // An original of 0 gives 0 here too; a current of 800 over an original of 1000 gives
            // 20.
            return discountOf(currentPrice, originalPrice);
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

        /**
         * Display text of the chosen values, stored as received; this class never splits it.
         */
        public String getShowSkuPropValues() {
            return showSkuPropValues;
        }

        public void setShowSkuPropValues(String showSkuPropValues) {
            this.showSkuPropValues = showSkuPropValues;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        /**
         * Cents, read by getDiscount together with originalPrice.
         */
        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getCurrentPriceString() {
            return currentPriceString;
        }

        public void setCurrentPriceString(String currentPriceString) {
            this.currentPriceString = currentPriceString;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPriceString() {
            return originalPriceString;
        }

        public void setOriginalPriceString(String originalPriceString) {
            this.originalPriceString = originalPriceString;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        /**
         * A separate list from the product's pictureUrls; this class never merges the two.
         */
        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public void setPictureUrls(List<String> pictureUrls) {
            this.pictureUrls = pictureUrls;
        }
    }

    /**
     * 尺码表. measurementPoints names the columns, e.g. ["Bust", "Length"]. Each row of cmV2 and
     * inchV2 starts with the size and then has one value per measurement point, e.g.
     * ["M", "92", "65"]. Passed between screens as fastjson text.
     */
    public static class SizeChartBean implements Serializable {
        private List<String> measurementPoints;
        /**
         * Holds both unit tables, but only the cm table has a lookup method in this class.
         */
        private ItemsBean items;

        /**
         * The cm values of one size without the size cell, e.g. "M" gives ["92", "65"]. null when
         * the size has no row.
         */
        public List<String> getCmV2List(String size) {
            // A missing items, cm table or size gives null, and the inch table is never tried.
            if (items == null || items.getCmV2() == null || size == null) {
                return null;
            }
            // Rows are checked in order and the first match wins, so a later duplicate row for the
            // same size is never returned.
            for (List<String> row : items.getCmV2()) {
                // Null rows, empty rows and rows with a null first cell are skipped; trimming both
                // sides lets " M" match "M ".
                if (row != null && !row.isEmpty() && row.get(0) != null
                        && row.get(0).trim().equals(size.trim())) {
                    // subList returns a view backed by the row, so writing through the result
                    // changes the chart itself. A row holding only the size gives an empty list,
                    // not null.
                    return row.subList(1, row.size());
                }
            }
            return null;
        }

        public List<String> getMeasurementPoints() {
            return measurementPoints;
        }

        public void setMeasurementPoints(List<String> measurementPoints) {
            this.measurementPoints = measurementPoints;
        }

        /**
         * May be null, which getCmV2List treats as no row for any size.
         */
        public ItemsBean getItems() {
            return items;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            private List<List<String>> cmV2;
            private List<List<String>> inchV2;

            public List<List<String>> getCmV2() {
                return cmV2;
            }

            /**
             * Stores the table as given, so getCmV2List reads the caller's rows directly.
             */
            public void setCmV2(List<List<String>> cmV2) {
                this.cmV2 = cmV2;
            }

            public List<List<String>> getInchV2() {
                return inchV2;
            }

            public void setInchV2(List<List<String>> inchV2) {
                this.inchV2 = inchV2;
            }
        }
    }

    /**
     * Two size-recommendation pictures, one per unit; either may be null when not set.
     */
    public static class HelpPicturesBean implements Serializable {
        private String sizeRecommendationCmPicUrl;
        private String sizeRecommendationInchPicUrl;

        public String getSizeRecommendationCmPicUrl() {
            return sizeRecommendationCmPicUrl;
        }

        public void setSizeRecommendationCmPicUrl(String sizeRecommendationCmPicUrl) {
            this.sizeRecommendationCmPicUrl = sizeRecommendationCmPicUrl;
        }

        public String getSizeRecommendationInchPicUrl() {
            return sizeRecommendationInchPicUrl;
        }

        public void setSizeRecommendationInchPicUrl(String sizeRecommendationInchPicUrl) {
            this.sizeRecommendationInchPicUrl = sizeRecommendationInchPicUrl;
        }
    }

    /**
     * One description line, e.g. defName "Material" and value "Cotton".
     */
    public static class ProductDescBean implements Serializable {
        /**
         * Both strings start null, and nothing here trims or checks them.
         */
        private String defName;
        private String value;

        public String getDefName() {
            return defName;
        }

        public void setDefName(String defName) {
            this.defName = defName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
