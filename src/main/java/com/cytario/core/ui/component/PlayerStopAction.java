/*
 * Ends playback of an ExoPlayer in one of two ways chosen by mode, then runs onComplete and
 * returns Unit.
 */
package com.cytario.core.ui.component;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.cytario.analytics.sentry.SentryExceptionUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerStopAction implements Function0 {
    public final int mode;
    public final ExoPlayer player;
    public final Function0 onComplete;

    public PlayerStopAction(ExoPlayer player, Function0 onComplete, int mode) {
        this.mode = mode;
        this.player = player;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {

        Function0 callback = null;
        Player player = null;

        // Mode 0 releases the player. Any other value, such as 1 or -1, stops it instead.
        switch (mode) {
            case 0:
                ExoPlayer exoPlayer = this.player;
                callback = this.onComplete;
                // Unlike stop below, release is not inside a try, so an exception here propagates
                // and onComplete does not run.
                exoPlayer.release();
                callback.invoke();
                break;

            default:
                player = this.player;
                callback = this.onComplete;
                try {
                    // A failure from stop is passed to reportException and swallowed, so the
                    // callback below still runs.
                    player.stop();
                } catch (Exception e) {
                    SentryExceptionUtilKt.reportException(e);
                }
                callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
