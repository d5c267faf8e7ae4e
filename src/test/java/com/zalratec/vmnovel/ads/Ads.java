package com.zalratec.vmnovel.ads;

import android.app.Activity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.robolectric.shadows.ShadowAlertDialog;

/** Small helpers of the ad tests. */
public final class Ads {
    /** The slot's networks in ad_info: CSJ alone (tag "2-csj-" + slot), for BookServer.setAdSlot. */
    public static com.google.gson.JsonArray csj(String slot) {
        return com.google.gson.JsonParser.parseString("[{\"sdk_id\": 2, \"tag_id\": \"2-csj-" + slot + "\", \"num\": -1}]").getAsJsonArray();
    }

    /**
     * Book 1005's page, opened as a search result opens it, then its "加入书架" and, where the shelf
     * is full and the app asks for a video (slot "17"), that question's "确定"; the book's page.
     */
    static Activity joinFullShelf(AppDriver phone) throws Exception {
        Activity from = phone.current();
        DetailAt.Starter.start(from, 1005, "search", 0);
        phone.until(() -> phone.current() != from && AppDriver.find(phone.current().getWindow().getDecorView(), "加入书架") != null, 5_000);
        Activity detail = phone.current();
        AppDriver.tap(detail.getWindow().getDecorView(), "加入书架");
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        return detail;
    }

    /** The home's 我的 tapped: the mine tab signs a guest in; until the guest holds a token. */
    static void signIn(AppDriver phone) throws Exception {
        AppDriver.tap(phone.current().getWindow().getDecorView(), "我的");
        phone.until(() -> PrefsManager.INSTANCE.getUserToken() != null, 5_000);
    }

    static long reported(AppDriver phone, String tag, String click) {
        return phone.server.records("api_back").stream()
                .filter(r -> tag.equals(r.get("tag_id")) && click.equals(r.get("is_click"))).count();
    }
}
