package com.app.proherbaltouch.NetworkModel;

public class DashboardNetworkModel {
    private String Credit;
    private String Debit;
    private String Balance;
    private String Leftbv;
    private String Rightbv;
    private String Binaryincome;
    private String Directincome;
    private String Leftdirect;
    private String Righdirect;
    private String Leftteam;
    private String Righteam;
    private String Autopoolincome;
    private String Levelincome;
    private String Recognizationincome;
    private String RecogRightBv;
    private String RecogLeftBv;
    private String LeadershipPoint;
    private String LeadershipPointIncome;
    private String RepurchaseDirectIncome;
    private String ELITEIncome;
    private String RoyalIncome;

    public DashboardNetworkModel(String credit, String debit, String balance, String leftbv, String rightbv, String binaryincome, String directincome, String leftdirect, String righdirect, String leftteam, String righteam, String autopoolincome, String levelincome, String recognizationincome, String recogRightBv, String recogLeftBv, String leadershipPoint, String leadershipPointIncome, String repurchaseDirectIncome, String ELITEIncome, String RoyalIncome) {
        Credit = credit;
        Debit = debit;
        Balance = balance;
        Leftbv = leftbv;
        Rightbv = rightbv;
        Binaryincome = binaryincome;
        Directincome = directincome;
        Leftdirect = leftdirect;
        Righdirect = righdirect;
        Leftteam = leftteam;
        Righteam = righteam;
        Autopoolincome = autopoolincome;
        Levelincome = levelincome;
        Recognizationincome = recognizationincome;
        RecogRightBv = recogRightBv;
        RecogLeftBv = recogLeftBv;
        LeadershipPoint = leadershipPoint;
        LeadershipPointIncome = leadershipPointIncome;
        RepurchaseDirectIncome = repurchaseDirectIncome;
        this.ELITEIncome = ELITEIncome;
        this.RoyalIncome = RoyalIncome;
    }

    public String getCredit() {
        return Credit;
    }

    public String getDebit() {
        return Debit;
    }

    public String getBalance() {
        return Balance;
    }

    public String getLeftbv() {
        return Leftbv;
    }

    public String getRightbv() {
        return Rightbv;
    }

    public String getBinaryincome() {
        return Binaryincome;
    }

    public String getDirectincome() {
        return Directincome;
    }

    public String getLeftdirect() {
        return Leftdirect;
    }

    public String getRighdirect() {
        return Righdirect;
    }

    public String getLeftteam() {
        return Leftteam;
    }

    public String getRighteam() {
        return Righteam;
    }

    public String getAutopoolincome() {
        return Autopoolincome;
    }

    public String getLevelincome() {
        return Levelincome;
    }

    public String getRecognizationincome() {
        return Recognizationincome;
    }

    public String getRecogRightBv() {
        return RecogRightBv;
    }

    public String getRecogLeftBv() {
        return RecogLeftBv;
    }

    public String getLeadershipPoint() {
        return LeadershipPoint;
    }

    public String getLeadershipPointIncome() {
        return LeadershipPointIncome;
    }

    public String getRepurchaseDirectIncome() {
        return RepurchaseDirectIncome;
    }

    public String getELITEIncome() {
        return ELITEIncome;
    }

    public String getRoyalIncome() {
        return RoyalIncome;
    }
}
