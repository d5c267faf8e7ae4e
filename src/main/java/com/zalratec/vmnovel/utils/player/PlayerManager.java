/*
 * A process-wide singleton that forwards playback commands and queries to one PlayerController,
 * passing the stored application context to the controller calls that take one. init must run
 * before the other calls, because it stores that context and registers a callback that starts or
 * stops PlayerService whenever the controller reports a change in whether the service should run.
 * The LiveData getters hand out the controller's holders, so observers see the controller's state
 * changes directly. getDuration stands apart, reading a remote file's duration through
 * MediaMetadataRetriever and logging it.
 */
package com.zalratec.vmnovel.utils.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.MutableLiveData;

import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.player.contract.IPlayController;
import com.zalratec.vmnovel.utils.player.contract.IServiceNotifier;
import com.zalratec.vmnovel.utils.player.dto.ChangeBook;
import com.zalratec.vmnovel.utils.player.dto.PlayingBook;
import com.zalratec.vmnovel.utils.player.notification.PlayerService;

import java.util.HashMap;
import java.util.List;

public class PlayerManager implements IPlayController {
    private PlayerController mController = new PlayerController();
    /**
     * Created eagerly when the class loads; with the constructor private, getInstance is the only
     * way to reach it.
     */
    private static PlayerManager sManager = new PlayerManager();
    /**
     * Null until init runs, so any forwarding call made earlier hands the controller a null
     * context.
     */
    private Context mContext;

    public static PlayerManager getInstance() {
        return sManager;
    }

    private PlayerManager() { }

    /**
     * Convenience form for callers with no notifier; it delegates with null.
     */
    public void init(final Context context) {
        init(context, null);
    }

    @Override
    public void init(Context context, final IServiceNotifier iServiceNotifier) {
        // Keeping the application context rather than the caller's lets this long-lived singleton
        // hold it without pinning an Activity.
        this.mContext = context.getApplicationContext();

        // The lambda turns the controller's run-state reports into service start and stop requests
        // through setServiceRunning.
        mController.init(mContext, null, isServiceRunning -> setServiceRunning(isServiceRunning));
    }

    /**
     * Starting an already running service delivers another start command instead of creating a
     * second instance, and stopping one that isn't running does nothing, so repeated reports of
     * the same state are harmless.
     */
    private void setServiceRunning(boolean isServiceRunning) {
        Intent intent = new Intent(mContext, PlayerService.class);
        if(isServiceRunning) {
            mContext.startService(intent);
        } else {
            mContext.stopService(intent);
        }
    }

    public int getDuration(Context context, String remoteUrl){

        // A fresh retriever per call, so concurrent calls share no retriever state.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String duration = null;
        try {
            // With a null URL no data source is set, and if extraction then fails the catch leaves
            // duration null.
            if (remoteUrl != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sent as the User-Agent header of the request that fetches the remote media.
                headers.put("User-Agent","Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(remoteUrl, headers);
            }
            // The duration comes back as a string of milliseconds, or null when the source doesn't
            // report it.
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // duration stays null when the source cannot be read
        } finally {
            // Released in finally so the retriever is freed on both success and failure; on newer
            // SDKs release() declares IOException.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        // Logs the raw string, which may be null; the returned value does not come from it.
        MLog.e("==========>>>> 获取到时间" + duration);

        return 0;
    }


    @Override
    public void loadAlbum(Books.Book book) {
        // The two-argument form takes no index, unlike the overload below.
        mController.loadAlbum(mContext, book);
    }

    @Override
    public void loadAlbum(Books.Book book, int index) {
        mController.loadAlbum(mContext, book, index);
    }

    public void setAlbum(Books.Book book, int position) {
        mController.setAlbum(mContext, book, position);
    }

    @Override
    public void togglePlay() {
        mController.togglePlay(mContext);
    }

    @Override
    public void playAudio() {
        mController.playAudio(mContext);
    }

    @Override
    public void playAudio(int listAudioIndex) {
        mController.playAudio(mContext, listAudioIndex);
    }

    @Override
    public void playPrevious() {
        mController.playPrevious(mContext);
    }

    @Override
    public void playNext() {
        mController.playNext(mContext);
    }

    @Override
    public void playAgain() {
        mController.playAgain(mContext);
    }

    @Override
    public void setChangingPlayingMusic(boolean changing) {
        mController.setChangingPlayingMusic(mContext, changing);
    }

    @Override
    public void setSpeed(float speed) {
        // Speed and the other calls below that don't need the context go to the controller without
        // it.
        mController.setSpeed(speed);
    }

    @Override
    public void requestLastPlayingInfo() {
        mController.requestLastPlayingInfo();
    }

    @Override
    public MutableLiveData<ChangeBook> getChangeMusicLiveData() {
        return mController.getChangeMusicLiveData();
    }

    @Override
    public MutableLiveData<PlayingBook> getPlayingMusicLiveData() {
        return mController.getPlayingMusicLiveData();
    }


    @Override
    public MutableLiveData<Boolean> getPauseLiveData() {
        return mController.getPauseLiveData();
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return mController.getLoadingLiveData();
    }

    @Override
    public boolean isPlaying() {
        return mController.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return mController.isPaused();
    }

    @Override
    public void pauseAudio() {
        mController.pauseAudio();
    }

    @Override
    public void resumeAudio() {
        mController.resumeAudio();
    }

    @Override
    public int getAlbumIndex() {
        return mController.getAlbumIndex();
    }
    @Override
    public void setSeek(int progress) {
        // The progress value is passed through unchanged; its units and range are set by the
        // controller.
        mController.setSeek(progress);
    }

    @Override
    public List<BookCatalogs.BookCatalog> getAlbumMusics() {
        return mController.getAlbumMusics();
    }

    @Override
    public boolean isInited() {
        return mController.isInited();
    }

    @Override
    public void clear() {
        mController.clear(mContext);
    }

    @Override
    public String getTrackTime(int temp) {
        return mController.getTrackTime(temp);
    }

    @Override
    public Books.Book getAlbum() {
        return mController.getAlbum();
    }

    @Override
    public BookCatalogs.BookCatalog getCurrentPlayingMusic() {
        return mController.getCurrentPlayingMusic();
    }

}
