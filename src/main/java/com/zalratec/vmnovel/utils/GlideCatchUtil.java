package com.zalratec.vmnovel.utils;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.zalratec.vmnovel.Constant;
import com.zalratec.vmnovel.XsApp;

import java.io.File;
import java.util.Locale;

/**
 * Glide's image cache (and the downloaded apks): sizes for display, and clearing.
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil instance = new GlideCatchUtil();

    private GlideCatchUtil() {
    }

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * Size of Glide's disk cache, e.g. "1.25MB".
     */
    public String getCacheSize() {
        return formatSize(folderSize(Glide.getPhotoCacheDir(XsApp.getInstance())));
    }

    /**
     * Size of Glide's disk cache together with the downloaded apks.
     */
    public String getCacheApkSize() {
        return formatSize(folderSize(Glide.getPhotoCacheDir(XsApp.getInstance())) + folderSize(new File(Constant.PATH_APK)));
    }

    /**
     * Clears Glide's memory and disk caches and the downloaded apks; returns when done, so a size
     * read right after is the new one.
     */
    public void cleanCatchDisk() {
        final XsApp app = XsApp.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
            // Glide clears its disk cache only off the main thread.
            Thread t = new Thread(() -> Glide.get(app).clearDiskCache());
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            Glide.get(app).clearDiskCache();
        }
        File[] apks = new File(Constant.PATH_APK).listFiles();
        if (apks != null) {
            for (File f : apks) delete(f);
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        f.delete();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) size += folderSize(c);
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0, mb = kb / 1024, gb = mb / 1024;
        if (kb < 1) return size + "B";
        if (mb < 1) return String.format(Locale.US, "%.2fKB", kb);
        if (gb < 1) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
