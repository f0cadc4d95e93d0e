package com.caldalia.au.nui2.commonUtils.commonPojos;

/**
 * Where the device is, as the my-IP endpoint reports it; saved for analytics. countrySlug is the
 * lower-case country name ("india"). Every field stays null when its key is absent.
 */
public class CountryPojo {

    private String ipAddress;
    private String country;
    private String countrySlug;
    private String state;
    private String city;
    private Double latitude;
    private Double longitude;

    public CountryPojo() {
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountrySlug() {
        return countrySlug;
    }

    public void setCountrySlug(String countrySlug) {
        this.countrySlug = countrySlug;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
