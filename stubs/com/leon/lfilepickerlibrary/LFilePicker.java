// Stand-in for LFilePicker (com.leon:lfilepickerlibrary 1.8, which no registry serves). Its picker
// screen is a dialog over the calling activity that lists one folder (sub-folders first, marked
// "/", then the files that pass the type and size filters); a folder opens in place. The choice
// goes back as the library's result: onActivityResult(requestCode, RESULT_OK, data) with the
// "paths" string list (and "path", the folder shown, when choosing folders). The list draws no
// icons, so the icon style is kept only for the builder's sake.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder whose setters only fill fields; start() passes the start folder to showFolder(), which
 * shows it as an AlertDialog over the given activity rather than opening a picker activity of its
 * own as the library does, and each confirm or tap calls deliver(). deliver() sends the result
 * through a one-shot PendingIntent from createPendingResult, so it comes back to that activity
 * with the builder's request code.
 */
public class LFilePicker {

    private Activity activity;
    private int requestCode;
    private String title = "";
    private boolean mutilyMode = true;
    private int maxNum = Integer.MAX_VALUE;
    private int iconStyle;
    private String startPath = "/";
    private String notFoundFiles = "";
    private boolean isGreater = true;
    private long fileSize;
    private boolean chooseMode = true;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public LFilePicker withMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public LFilePicker withIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    /** The message shown when confirming with nothing chosen. */
    public LFilePicker withNotFoundBooks(String notFoundFiles) {
        this.notFoundFiles = notFoundFiles;
        return this;
    }

    /** With a file size set: true lists only larger files, false only files up to that size. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /** true picks files, false picks the folder shown. */
    public LFilePicker withChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        showFolder(new File(startPath));
    }

    private boolean passes(File f) {
        if (fileSize > 0 && (isGreater ? f.length() <= fileSize : f.length() > fileSize)) return false;
        if (fileFilter == null || fileFilter.length == 0) return true;
        String name = f.getName().toLowerCase();
        for (String ext : fileFilter) {
            if (name.endsWith("." + ext.toLowerCase())) return true;
        }
        return false;
    }

    private void showFolder(final File folder) {
        File[] all = folder.listFiles();
        if (all == null) all = new File[0];
        Arrays.sort(all);
        final List<File> entries = new ArrayList<>();
        for (File f : all) if (f.isDirectory()) entries.add(f);
        if (chooseMode) for (File f : all) if (f.isFile() && passes(f)) entries.add(f);
        CharSequence[] labels = new CharSequence[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            File f = entries.get(i);
            labels[i] = f.isDirectory() ? f.getName() + "/" : f.getName();
        }
        final ArrayList<String> chosen = new ArrayList<>();
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setNegativeButton("取消", null);
        if (chooseMode && mutilyMode) {
            b.setMultiChoiceItems(labels, null, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface d, int which, boolean isChecked) {
                    File f = entries.get(which);
                    if (f.isDirectory()) {
                        d.dismiss();
                        showFolder(f);
                    } else if (!isChecked) {
                        chosen.remove(f.getAbsolutePath());
                    } else if (chosen.size() < maxNum) {
                        chosen.add(f.getAbsolutePath());
                    } else {
                        ((AlertDialog) d).getListView().setItemChecked(which, false);
                    }
                }
            });
            b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (chosen.isEmpty()) {
                        Toast.makeText(activity, notFoundFiles, Toast.LENGTH_SHORT).show();
                    } else {
                        deliver(chosen, folder);
                    }
                }
            });
        } else {
            b.setItems(labels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    File f = entries.get(which);
                    if (f.isDirectory()) {
                        showFolder(f);
                    } else {
                        chosen.add(f.getAbsolutePath());
                        deliver(chosen, folder);
                    }
                }
            });
            if (!chooseMode) {
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        deliver(chosen, folder);
                    }
                });
            }
        }
        b.show();
    }

    private void deliver(ArrayList<String> paths, File folder) {
        Intent data = new Intent();
        data.putStringArrayListExtra("paths", paths);
        data.putExtra("path", folder.getAbsolutePath());
        try {
            activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT)
                    .send(activity, Activity.RESULT_OK, data);
        } catch (PendingIntent.CanceledException ignored) {
            // the activity has gone, so nobody waits for the result
        }
    }
}
