/*
 * Holds the read-only id and name of one country; the id stays text and is not parsed as a number.
 */
package com.app.proherbaltouch.NetworkModel;

public class CountryNetworkModel {
    private String CountryId;
    private String CountryName;

    public String getCountryId() {
        return CountryId;
    }

    public String getCountryName() {
        return CountryName;
    }
}
