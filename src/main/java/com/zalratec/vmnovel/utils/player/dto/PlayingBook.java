/*
 * Holds a snapshot of a chapter's progress, built by PlayerController.postProgress from
 * MediaPlayer's position and duration. Each string is the "mm:ss" form of the matching number.
 */
package com.zalratec.vmnovel.utils.player.dto;

/**
 * Progress of the chapter being played: times as "mm:ss", position and duration in milliseconds.
 */
public class PlayingBook {
    private final String nowTime;
    private final String allTime;
    /**
     * At 83,500 ms, nowTime reads "01:23" because getTrackTime drops the 500 ms remainder.
     */
    private final int playerPosition;
    private final int duration;

    public PlayingBook(String nowTime, String allTime, int playerPosition, int duration) {
        this.nowTime = nowTime;
        this.allTime = allTime;
        this.playerPosition = playerPosition;
        this.duration = duration;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getAllTime() {
        return allTime;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public int getDuration() {
        return duration;
    }
}
