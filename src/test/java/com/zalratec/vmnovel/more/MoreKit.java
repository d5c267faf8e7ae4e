package com.zalratec.vmnovel.more;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg;
import com.zalratec.vmnovel.ui.activity.works.WorksAt;
import com.zalratec.vmnovel.utils.ChapterContentUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small helpers for the tests of this folder. */
final class MoreKit {

    /** WorksAt, as the mine tab's 我的作品 opens it. */
    static WorksAt openWorks(AppDriver phone) throws Exception {
        AppDriver.tab(phone.current(), "我的");
        AppDriver.tap(phone.current().getWindow().getDecorView(), "我的作品");
        org.junit.Assert.assertTrue(phone.until(() -> phone.current() instanceof WorksAt, 5_000));
        return (WorksAt) phone.current();
    }

    /** Fills WorksAt's form (a link, or the file mode it starts in for null) and taps submit. */
    static void submit(AppDriver phone, WorksAt w, String name, String author, String link) throws Exception {
        ((EditText) w.findViewById(R.id.et_works_name)).setText(name);
        ((EditText) w.findViewById(R.id.et_works_author)).setText(author);
        if (link != null) {
            AppDriver.tap(w.getWindow().getDecorView(), "链接");
            ((EditText) w.findViewById(R.id.et_works_tab1)).setText(link);
        }
        AppDriver.tap(w.getWindow().getDecorView(), "提交");
        phone.step();
    }

    /** The data binding a BaseFg inflated. */
    static <B> B binding(BaseFg<?, ?> fg) {
        try {
            return AppDriver.field(fg, "binding");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The block names of the server's answer to path, as another phone asks it. */
    static List<String> names(AppDriver phone, String path) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call(phone.server.baseUrl(), path, "test", null, null).getAsJsonArray("result"))
            out.add(e.getAsJsonObject().get("block_name").getAsString());
        return out;
    }

    /**
     * Another phone's request to the server: headers device-id and token, a form body for POST
     * (null: GET); returns the decoded envelope {code, message, result}.
     */
    static JsonObject call(String base, String path, String device, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestProperty("device-id", device);
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject outer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String data = outer.has("data") ? outer.get("data").getAsString() : "";
        return data.isEmpty() ? outer : JsonParser.parseString(ChapterContentUtil.INSTANCE.decode(data, key())).getAsJsonObject();
    }

    /** The response key, where the server reads it too (EasySubscriber.kt). */
    private static String key() throws Exception {
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/com/zalratec/vmnovel/net/callback/EasySubscriber.kt")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("ChapterContentUtil\\.decode\\([^,]+,\\s*\"([^\"]+)\"").matcher(src);
        if (!m.find()) throw new AssertionError("no key");
        return m.group(1);
    }
}
