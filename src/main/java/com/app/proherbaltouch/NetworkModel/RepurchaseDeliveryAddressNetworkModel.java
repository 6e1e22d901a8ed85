/*
 * Holds one read-only address row from GetRepurchaseDeliveryAddress; DeliveryActivity shows the
 * first such row field by field. It holds city and state names, while the request model takes ids
 * instead.
 */
package com.app.proherbaltouch.NetworkModel;

public class RepurchaseDeliveryAddressNetworkModel {
    private String Name;
    private String Mobile;
    private String AlternateMobile;
    private String Locality;
    private String FlatNo;
    /**
     * Pincode and both mobile fields are Strings, so leading zeros are kept exactly as received.
     */
    private String Pincode;
    private String CityName;
    private String StateName;
    private String Landmark;

    public String getName() {
        return Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getAlternateMobile() {
        return AlternateMobile;
    }

    public String getLocality() {
        return Locality;
    }

    public String getFlatNo() {
        return FlatNo;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getCityName() {
        return CityName;
    }

    public String getStateName() {
        return StateName;
    }

    public String getLandmark() {
        return Landmark;
    }
}
