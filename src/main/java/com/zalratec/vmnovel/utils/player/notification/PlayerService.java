package com.zalratec.vmnovel.utils.player.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.utils.player.PlayerManager;

/**
 * Keeps the app in the foreground while an audiobook plays, with a notification naming the book
 * and chapter. PlayerManager starts it on every chapter that begins playing (the notification is
 * renewed each time) and stops it when playback ends.
 */
public class PlayerService extends Service {
    private static final int NOTIFICATION_ID = 1201;
    private static final String CHANNEL_ID = "player";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "听书", NotificationManager.IMPORTANCE_LOW));
        }
        Books.Book book = PlayerManager.getInstance().getAlbum();
        BookCatalogs.BookCatalog chapter = PlayerManager.getInstance().getCurrentPlayingMusic();
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(book == null ? getString(R.string.app_name) : book.book_name)
                .setContentText(chapter == null ? "" : chapter.getChapter_name())
                .setOngoing(true)
                .build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
