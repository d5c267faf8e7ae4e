// Stand-in for FileScanner (io.haydar.filescanner, which no registry serves). Like the library it
// walks the external storage on a background thread for files whose names end with the set type,
// reports each folder and file to the listener (from that thread) and keeps what it found until
// clear().
package io.haydar.filescanner;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileScanner {

    private static FileScanner instance;

    private final List<FileInfo> files = new ArrayList<>();
    private String type = "";

    public interface ScannerListener {
        void onScanBegin();

        void onScanEnd();

        /** A folder being walked, and the share of top-level folders done so far in percent. */
        void onScanning(String path, int progress);

        /** A matching file, and how many have been found so far. */
        void onScanningFiles(FileInfo info, int fileNumber);
    }

    public static synchronized FileScanner getInstance(Context context) {
        if (instance == null) instance = new FileScanner();
        return instance;
    }

    public synchronized void clear() {
        files.clear();
    }

    public FileScanner setType(String type) {
        this.type = type == null ? "" : type.toLowerCase();
        return this;
    }

    public void start(final ScannerListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onScanBegin();
                File root = Environment.getExternalStorageDirectory();
                File[] top = root == null ? null : root.listFiles();
                if (top != null) {
                    for (int i = 0; i < top.length; i++) {
                        walk(top[i], listener, (i + 1) * 100 / top.length);
                    }
                }
                listener.onScanEnd();
            }
        }, "FileScanner").start();
    }

    private void walk(File file, ScannerListener listener, int progress) {
        if (file.isDirectory()) {
            listener.onScanning(file.getAbsolutePath(), progress);
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) walk(child, listener, progress);
        } else if (file.getName().toLowerCase().endsWith(type)) {
            FileInfo info = new FileInfo(file.getAbsolutePath(), file.length());
            int count;
            synchronized (this) {
                files.add(info);
                count = files.size();
            }
            listener.onScanningFiles(info, count);
        }
    }

    public synchronized List<FileInfo> getAllFiles() {
        return new ArrayList<>(files);
    }
}
