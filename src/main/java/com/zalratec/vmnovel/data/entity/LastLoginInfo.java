package com.zalratec.vmnovel.data.entity;

/**
 * What the rebind dialog shows of the account last logged in: its avatar, its name and how it
 * logged in ("QQ", "WeChat", anything else reads as a phone number).
 */
public class LastLoginInfo {
    private String userAvater;
    private String userName;
    private String platName;

    public LastLoginInfo(String userAvater, String userName, String platName) {
        this.userAvater = userAvater;
        this.userName = userName;
        this.platName = platName;
    }

    public String getUserAvater() { return userAvater; }
    public String getUserName() { return userName; }
    public String getPlatName() { return platName; }
}
