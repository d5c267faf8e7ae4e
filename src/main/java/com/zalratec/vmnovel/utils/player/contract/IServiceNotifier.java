package com.zalratec.vmnovel.utils.player.contract;

/**
 * Told whether the player service should run: true while an audiobook is being played, false
 * once the player is cleared or the last chapter ends.
 */
public interface IServiceNotifier {
    void notifyService(boolean startOrStop);
}
