/*
 * Read-only record of one member's profile: sponsor, identity, contact, address, nominee, payment
 * handles, bank details and a photo. Every field is a String with only a getter, so values such as
 * the date of birth, pincode or account number are kept as text with no parsing or checking here.
 * A field that was never set reads as null. No setter or constructor fills the fields, so whatever
 * builds this object writes them directly.
 */
package com.app.proherbaltouch.NetworkModel;

public class UserDetail {
    /**
     * Sponsor id and name; each getter keeps its field's spelling, as in getSponserId and
     * getSponsername.
     */
    private String SponserId;
    private String Sponsername;
    private String UserId;
    private String UserName;
    private String Mobile;
    private String FatherName;
    private String MotherName;
    private String Email;
    private String Gender;
    private String Address;
    private String AadharNo;
    /**
     * Country, state and city each come as an id plus a name. The spellings differ (Countryid,
     * Stateid, CityId), so each getter follows its own field's spelling.
     */
    private String Countryid;
    private String CountryName;
    private String Stateid;
    private String StateName;
    private String CityId;
    private String CityName;
    private String AreaName;
    private String Pincode;
    /**
     * Date of birth stays a plain string; no format is checked or converted here.
     */
    private String DateofBirth;
    private String NomineeName;
    private String NomineeRelation;
    /**
     * Four payment handles kept as free text beside the bank fields below. Nothing here checks
     * that any of them is set or well formed.
     */
    private String GPay;
    private String Paytmno;
    private String PhonePe;
    private String UPI;
    private String AccountHolderName;
    private String AccountNo;
    private String IFSCCode;
    private String PanNumber;
    private String BankName;
    private String BranchName;
    /**
     * Photo of the member, held as a string, under the same field name that UserLogin uses.
     */
    private String PhotoImage;

    public String getSponserId() {
        return SponserId;
    }

    public String getSponsername() {
        return Sponsername;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getMotherName() {
        return MotherName;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getAddress() {
        return Address;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public String getCountryid() {
        return Countryid;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getStateid() {
        return Stateid;
    }

    public String getStateName() {
        return StateName;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getDateofBirth() {
        return DateofBirth;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public String getGPay() {
        return GPay;
    }

    public String getPaytmno() {
        return Paytmno;
    }

    public String getPhonePe() {
        return PhonePe;
    }

    public String getUPI() {
        return UPI;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }
}
