package com.caldalia.au.nui2.myRentedMovies.pojos;

/**
 * One rental of the signed-in user: the rented title and the date-time the rental ends, shown as
 * sent.
 */
public class RentedMediaResponse {

    private RentMediaSummary mediaSummary;
    private String validTill;

    public RentedMediaResponse() {
    }

    public RentMediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public void setMediaSummary(RentMediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
