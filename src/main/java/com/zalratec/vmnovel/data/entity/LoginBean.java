package com.zalratec.vmnovel.data.entity;

/**
 * The token of a login and how it was made: login_type 1 is a guest (device) login, 2 a password
 * login.
 */
public class LoginBean {
    private String token;
    private int login_type;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getLogin_type() { return login_type; }
    public void setLogin_type(int login_type) { this.login_type = login_type; }
}
