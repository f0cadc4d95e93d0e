/*
 * Records one coupon code: its batch, a status string and, once used, when and by which user it
 * was consumed. Every accessor passes its value through unchanged.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class CouponCode {

    private String consumedAt;
    private String consumedByUserId;
    private CouponCardBatch couponCardBatch;
    private String id;
    private String scratchCodeStatus;

    public String getConsumedAt() {
        return consumedAt;
    }

    public void setConsumedAt(String consumedAt) {
        this.consumedAt = consumedAt;
    }

    public String getConsumedByUserId() {
        return consumedByUserId;
    }

    public void setConsumedByUserId(String consumedByUserId) {
        this.consumedByUserId = consumedByUserId;
    }

    public CouponCardBatch getCouponCardBatch() {
        return couponCardBatch;
    }

    public void setCouponCardBatch(CouponCardBatch couponCardBatch) {
        this.couponCardBatch = couponCardBatch;
    }

    /**
     * Returns the same id field as getId, so the code and the record id are one value, and setId
     * changes both.
     */
    public String getGeneratedCode() {
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScratchCodeStatus() {
        return scratchCodeStatus;
    }

    public void setScratchCodeStatus(String scratchCodeStatus) {
        this.scratchCodeStatus = scratchCodeStatus;
    }
}
