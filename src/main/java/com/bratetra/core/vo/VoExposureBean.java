package com.bratetra.core.vo;

/**
 * One product exposure record for reportExposure. Written in Java because callers use both
 * property syntax and setter calls.
 */
public class VoExposureBean {

    private String productId;
    /**
     * The screen the product was shown on, e.g. HOME, CART, PRODUCT_DETAIL, SEARCH.
     */
    private String page;
    private String reportType;
    private long recordTime = System.currentTimeMillis(); // 曝光时间(毫秒)

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
