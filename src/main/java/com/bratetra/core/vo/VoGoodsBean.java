/*
 * Turns recommended-product beans into list-item view objects and holds them for display.
 * createByQueryProductRecommendBean copies each product's fields in server order. It replaces null
 * price strings with "" and derives a whole-percent discount from the two prices; the rest of the
 * class is plain getters and setters. A null product list yields an empty list, but a null bean
 * throws NullPointerException.
 */
package com.bratetra.core.vo;

import com.bratetra.core.bean.QueryProductRecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表项. Written in Java because callers use both property syntax and getter calls
 * (getSelfManaged(), getDiscount(), ...).
 */
public class VoGoodsBean {

    private String targetId; // 商品id
    private String pictureUrl;
    private String name;
    /**
     * The factory never sets this, so it stays null on recommended products unless a caller sets
     * it.
     */
    private String collectionItemType;
    private double originalPrice;
    /**
     * Starts as "", and the factory keeps it non-null; the setter still accepts null.
     */
    private String originalPriceString = "";
    private double currentPrice;
    private String currentPriceString = "";
    private String currencyCode;
    private int discount; // 折扣, e.g. 20 is shown as "-20%"
    private boolean selfManaged; // 自营
    private String saleStatus; // OFF_SALE 为售罄

    /**
     * One VO per recommended product, in server order. The discount is the whole percent off,
     * rounded up like the goods grids (original 100, current 79.5 gives 21; 70 gives 30), and 0
     * without an original price.
     */
    public static List<VoGoodsBean> createByQueryProductRecommendBean(QueryProductRecommendBean bean) {
        List<VoGoodsBean> list = new ArrayList<>();
        if (bean.getProducts() == null) {
            return list;
        }
        for (QueryProductRecommendBean.ProductsBean item : bean.getProducts()) {
            // A new VO for each item, with no de-duplication: a product id that comes twice gives
            // two entries.
            VoGoodsBean vo = new VoGoodsBean();
            vo.targetId = item.getProductId();
            vo.pictureUrl = item.getPictureUrl();
            vo.name = item.getTitle();
            vo.originalPrice = item.getOriginalPrice();
            // Swapping null for "" keeps these two fields non-null on every VO this factory
            // builds.
            vo.originalPriceString = item.getOriginalPriceString() == null ? "" : item.getOriginalPriceString();
            vo.currentPrice = item.getCurrentPrice();
            vo.currentPriceString = item.getCurrentPriceString() == null ? "" : item.getCurrentPriceString();
            vo.currencyCode = item.getCurrencyCode();
            vo.selfManaged = item.getSelfManaged();
            vo.saleStatus = item.getSaleStatus();
            // Without this check, a 0.0 original price would divide to NaN or an infinity, which
            // the int cast turns into 0 or an extreme int; instead, discount keeps its default 0.
            if (vo.originalPrice != 0.0) {
                // Even a small fraction rounds up: original 59.99 and current 41.99 give 18.00 *
                // 100 / 59.99 = 30.005, so 31. A current price above the original gives a negative
                // value: 30 and 40 give -33.33, which ceil takes to -33.
                vo.discount = (int) Math.ceil((vo.originalPrice - vo.currentPrice) * 100 / vo.originalPrice);
            }
            list.add(vo);
        }
        return list;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollectionItemType() {
        return collectionItemType;
    }

    public void setCollectionItemType(String collectionItemType) {
        this.collectionItemType = collectionItemType;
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

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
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
