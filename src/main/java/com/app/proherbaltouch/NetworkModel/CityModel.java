/*
 * Holds the read-only id and name of one city, both as text, with getters only.
 */
package com.app.proherbaltouch.NetworkModel;

public class CityModel {
    private String CityId;
    private String CityName;

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }
}
