/*
 * Holds one page of a product list: its name, its banner url, its products and a refresh flag that
 * the client sets. Each field is reached through plain getters and setters that do no checks, so
 * null lists and strings pass through unchanged. The refresh flag is transient, so Java
 * serialization drops it and a deserialized copy reads false. The nested product entry carries
 * prices both as doubles and as ready-made strings.
 */
package com.bratetra.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表 (one page). Written in Java because callers use both property syntax and getter calls.
 */
public class QueryProductsBean implements Serializable {

    private String name;
    private String bannerUrl;
    /**
     * May be null; nothing here swaps it for an empty list, so callers check before iterating.
     */
    private List<ProductsBean> products;
    /**
     * Set by the client, not the server: true when this page answers a refresh rather than a load
     * more.
     */
    private transient boolean refresh;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Reads the same field as isRefresh below, so either accessor name gives the same value.
     */
    public boolean getRefresh() {
        return refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Nothing here keeps each double price and its string in step; a setter changes only its own
     * field.
     */
    public static class ProductsBean implements Serializable {
        private String productId;
        private String pictureUrl;
        private String title;
        /**
         * An unset price stays at the Java default 0.0, and selfManaged stays false.
         */
        private double originalPrice;
        private String originalPriceString;
        private double currentPrice;
        private String currentPriceString;
        private String currencyCode;
        private boolean selfManaged; // 自营
        private String saleStatus;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public boolean getSelfManaged() {
            return selfManaged;
        }

        public void setSelfManaged(boolean selfManaged) {
            this.selfManaged = selfManaged;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }
    }
}
