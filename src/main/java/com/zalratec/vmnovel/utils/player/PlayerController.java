package com.zalratec.vmnovel.utils.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.ChapterWrapper;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.ToastUtils;
import com.zalratec.vmnovel.utils.player.contract.IServiceNotifier;
import com.zalratec.vmnovel.utils.player.dto.ChangeBook;
import com.zalratec.vmnovel.utils.player.dto.PlayingBook;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Plays an audiobook (the album) chapter by chapter with Android's MediaPlayer. A chapter's audio
 * is the url the main API gives as its content (getChapterAsync); a chapter without one, or whose
 * file can't be played, stops the player with a toast. The chosen chapter is kept per book under
 * "record_current_index_<bookId>" (the row PlayerChaptersDg marks), progress is posted every
 * second while playing, and the service notifier is told to run the player service while a
 * chapter plays and to stop it when the player is cleared, fails or ends the last chapter.
 */
public class PlayerController {
    private static final String RECORD_KEY = "record_current_index_";

    private final MutableLiveData<ChangeBook> changeMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<PlayingBook> playingMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            postProgress();
            if (isPlaying()) handler.postDelayed(this, 1000);
        }
    };

    private Context context;
    private IServiceNotifier notifier;
    private MediaPlayer player;
    private boolean prepared;
    private boolean paused;
    private float speed = 1f;
    private Books.Book album;
    private int albumIndex;
    /** Raised by every play request and stop, so answers to an older request are dropped. */
    private int request;

    /**
     * extraFormats: audio formats to add to MediaPlayer's own; none are needed (null).
     */
    public void init(Context context, List<String> extraFormats, IServiceNotifier notifier) {
        this.context = context.getApplicationContext();
        this.notifier = notifier;
    }

    /** Loads the book at its remembered chapter without playing. */
    public void loadAlbum(Context context, Books.Book book) {
        setAlbum(context, book, SPUtils.getInstance().getInt(RECORD_KEY + book.book_id, 0));
    }

    /** Loads the book and plays chapter index. */
    public void loadAlbum(Context context, Books.Book book, int index) {
        setAlbum(context, book, index);
        playAudio(context);
    }

    public void setAlbum(Context context, Books.Book book, int index) {
        stop();
        album = book;
        albumIndex = Math.max(0, Math.min(index, getAlbumMusics().size() - 1));
        // No progress yet for this book: its bar starts empty, not where the last one stood.
        playingMusicLiveData.setValue(null);
        setChangingPlayingMusic(context, true);
    }

    public void togglePlay(Context context) {
        if (isPlaying()) {
            pauseAudio();
        } else if (paused) {
            resumeAudio();
        } else {
            playAudio(context);
        }
    }

    /** Plays the current chapter from its start. */
    public void playAudio(Context context) {
        final BookCatalogs.BookCatalog chapter = getCurrentPlayingMusic();
        if (chapter == null) return;
        stop();
        final int id = request;
        loadingLiveData.setValue(true);
        Map<String, Integer> params = new HashMap<>();
        params.put("book_id", album.book_id);
        params.put("chapter_id", chapter.get_id());
        params.put("is_free", chapter.is_free());
        BookApi.getInstance().getChapterAsync(params).subscribe(new Subscriber<ChapterWrapper>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (id == request) fail("章节音频获取失败");
            }

            @Override
            public void onNext(ChapterWrapper wrapper) {
                if (id != request) return;
                String url = wrapper == null ? null : wrapper.getRows().getContent();
                if (TextUtils.isEmpty(url)) {
                    fail("本章暂无音频");
                } else {
                    prepare(url, id);
                }
            }
        });
    }

    public void playAudio(Context context, int index) {
        if (index < 0 || index >= getAlbumMusics().size()) return;
        albumIndex = index;
        setChangingPlayingMusic(context, true);
        playAudio(context);
    }

    public void playPrevious(Context context) {
        if (albumIndex > 0) {
            playAudio(context, albumIndex - 1);
        } else {
            ToastUtils.INSTANCE.showToast("没有上一章");
        }
    }

    public void playNext(Context context) {
        if (albumIndex + 1 < getAlbumMusics().size()) {
            playAudio(context, albumIndex + 1);
        } else {
            ToastUtils.INSTANCE.showToast("没有下一章");
        }
    }

    public void playAgain(Context context) {
        if (prepared) {
            player.seekTo(0);
            resumeAudio();
        } else {
            playAudio(context);
        }
    }

    /** changing: the chapter has changed; it is remembered for the book and announced. */
    public void setChangingPlayingMusic(Context context, boolean changing) {
        BookCatalogs.BookCatalog chapter = getCurrentPlayingMusic();
        if (!changing || chapter == null) return;
        SPUtils.getInstance().put(RECORD_KEY + album.book_id, albumIndex);
        changeMusicLiveData.setValue(new ChangeBook(album, albumIndex, chapter));
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) applySpeed();
    }

    /** Announces the current chapter and progress again (for a page that opens later). */
    public void requestLastPlayingInfo() {
        changeMusicLiveData.setValue(changeMusicLiveData.getValue());
        postProgress();
        pauseLiveData.setValue(!isPlaying());
    }

    public MutableLiveData<ChangeBook> getChangeMusicLiveData() {
        return changeMusicLiveData;
    }

    public MutableLiveData<PlayingBook> getPlayingMusicLiveData() {
        return playingMusicLiveData;
    }

    public MutableLiveData<Boolean> getPauseLiveData() {
        return pauseLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pauseAudio() {
        if (!isPlaying()) return;
        player.pause();
        paused = true;
        handler.removeCallbacks(progressTick);
        pauseLiveData.setValue(true);
    }

    public void resumeAudio() {
        if (!prepared || isPlaying()) return;
        applySpeed();
        player.start();
        paused = false;
        pauseLiveData.setValue(false);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    /** progress: position in milliseconds. */
    public void setSeek(int progress) {
        if (!prepared) return;
        player.seekTo(progress);
        postProgress();
    }

    public List<BookCatalogs.BookCatalog> getAlbumMusics() {
        return album == null || album.chapters == null ? Collections.<BookCatalogs.BookCatalog>emptyList() : album.chapters;
    }

    /** A book is loaded. */
    public boolean isInited() {
        return album != null;
    }

    public void clear(Context context) {
        stop();
        album = null;
        albumIndex = 0;
        pauseLiveData.setValue(true);
        notifyService(false);
    }

    /** progress in milliseconds, as "mm:ss". */
    public String getTrackTime(int progress) {
        return calculateTime(progress / 1000);
    }

    public Books.Book getAlbum() {
        return album;
    }

    public BookCatalogs.BookCatalog getCurrentPlayingMusic() {
        List<BookCatalogs.BookCatalog> chapters = getAlbumMusics();
        return albumIndex < chapters.size() ? chapters.get(albumIndex) : null;
    }

    /** seconds as "mm:ss" (minutes go on past 59). */
    public static String calculateTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private void prepare(String url, final int id) {
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (id != request) return;
            prepared = true;
            loadingLiveData.setValue(false);
            resumeAudio();
            notifyService(true);
        });
        mp.setOnCompletionListener(p -> {
            if (id != request) return;
            if (albumIndex + 1 < getAlbumMusics().size()) {
                playNext(context);
            } else {
                postProgress();
                stop();
                pauseLiveData.setValue(true);
                notifyService(false);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (id == request) fail("音频播放失败");
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            MLog.e("PlayerController: " + url + " " + e);
            fail("音频播放失败");
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void postProgress() {
        if (!prepared) return;
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        playingMusicLiveData.setValue(new PlayingBook(getTrackTime(position), getTrackTime(duration), position, duration));
    }

    /** Releases the MediaPlayer; the loaded book and chapter stay. */
    private void stop() {
        request++;
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
        loadingLiveData.setValue(false);
    }

    private void fail(String message) {
        stop();
        pauseLiveData.setValue(true);
        ToastUtils.INSTANCE.showToast(message);
        notifyService(false);
    }

    private void notifyService(boolean run) {
        if (notifier != null) notifier.notifyService(run);
    }
}
