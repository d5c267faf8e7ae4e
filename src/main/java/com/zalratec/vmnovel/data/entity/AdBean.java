package com.zalratec.vmnovel.data.entity;

/**
 * One ad source for an ad position, as the ad config sends it. sdk_id names the merchant ("1" API,
 * "2" CSJ, "3" GDT, "6" download, "8" AdMob, "10" TaoDou); num is the daily quota, -1 for no limit.
 */
public class AdBean {
    private int sdk_id;
    private String tag_id;
    private int num;
    private String img_url;
    private String jump_url;
    private int jump_id;
    private int book_id;
    private String content;
    private String title;
    /** Opaque; sent back unchanged with adApiBack. */
    private String x_args;

    public int getSdk_id() { return sdk_id; }
    public void setSdk_id(int sdk_id) { this.sdk_id = sdk_id; }
    public String getTag_id() { return tag_id; }
    public void setTag_id(String tag_id) { this.tag_id = tag_id; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public String getJump_url() { return jump_url; }
    public void setJump_url(String jump_url) { this.jump_url = jump_url; }
    public int getJump_id() { return jump_id; }
    public void setJump_id(int jump_id) { this.jump_id = jump_id; }
    public int getBook_id() { return book_id; }
    public void setBook_id(int book_id) { this.book_id = book_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getX_args() { return x_args; }
    public void setX_args(String x_args) { this.x_args = x_args; }
}
