/*
 * Stand-in for the SabPaisa payment SDK (not served here): a fee slab of a mapping. An amount from slabFloor to
 * slabCeiling (both inclusive) pays convenienceFee, a fixed sum or a percentage of the amount.
 */
package com.sabpaisa.gateway.android.sdk.models;

public class FeeList {
    private double slabFloor;
    private double slabCeiling;
    private double convenienceFee;
    private boolean percentage;

    public FeeList(double slabFloor, double slabCeiling, double convenienceFee, boolean percentage) {
        this.slabFloor = slabFloor;
        this.slabCeiling = slabCeiling;
        this.convenienceFee = convenienceFee;
        this.percentage = percentage;
    }

    public double getSlabFloor() { return slabFloor; }
    public double getSlabCeiling() { return slabCeiling; }
    public double getConvenienceFee() { return convenienceFee; }
    public boolean getPercentage() { return percentage; }
}
