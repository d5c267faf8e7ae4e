/*
 * Declares the audiobook player's operations: loading a book, playing and moving between chapters,
 * seeking, speed and state queries, plus LiveData for chapter changes, progress and pause. Only
 * init takes a Context here, while PlayerController's like-named methods each take one.
 */
package com.zalratec.vmnovel.utils.player.contract;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.utils.player.dto.ChangeBook;
import com.zalratec.vmnovel.utils.player.dto.PlayingBook;

import java.util.List;

/**
 * The audiobook player as the app sees it (PlayerManager): an album is a book, its musics are the
 * book's chapters.
 */
public interface IPlayController {

    void init(Context context, IServiceNotifier iServiceNotifier);

    void loadAlbum(Books.Book book);

    /**
     * In PlayerController, the matching method clamps index into the chapter list and plays that
     * chapter, while the one-argument form loads the chapter remembered for the book and does not
     * play it.
     */
    void loadAlbum(Books.Book book, int index);

    void togglePlay();

    void playAudio();

    void playAudio(int listAudioIndex);

    void playPrevious();

    void playNext();

    void playAgain();

    /**
     * In PlayerController, false does nothing, and true stores the current index for the book and
     * posts a ChangeBook.
     */
    void setChangingPlayingMusic(boolean changing);

    void setSpeed(float speed);

    void requestLastPlayingInfo();

    MutableLiveData<ChangeBook> getChangeMusicLiveData();

    MutableLiveData<PlayingBook> getPlayingMusicLiveData();

    MutableLiveData<Boolean> getPauseLiveData();

    boolean isPlaying();

    boolean isPaused();

    void pauseAudio();

    void resumeAudio();

    int getAlbumIndex();

    void setSeek(int progress);

    List<BookCatalogs.BookCatalog> getAlbumMusics();

    boolean isInited();

    void clear();

    String getTrackTime(int progress);

    Books.Book getAlbum();

    BookCatalogs.BookCatalog getCurrentPlayingMusic();
}
