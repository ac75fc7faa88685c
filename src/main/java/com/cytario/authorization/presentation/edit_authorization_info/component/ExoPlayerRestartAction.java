/*
 * Callback with no arguments that moves the held ExoPlayer to position 0 and then calls v(true)
 * and Z() on it. Both switch branches run the same three steps, so every caseId behaves alike.
 */
package com.cytario.authorization.presentation.edit_authorization_info.component;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExoPlayerRestartAction implements Function0 {
    public final int caseId;
    public final ExoPlayer player;

    public ExoPlayerRestartAction(ExoPlayer exoPlayer, int i) {
        this.caseId = i;
        this.player = exoPlayer;
    }

    @Override
    public final Object invoke() {
        // The player is used through the Player interface; a null player given to the constructor
        // would make seekTo throw NullPointerException.
        Player player = this.player;
        switch (this.caseId) {
            case 0:
                player.seekTo(0L);
                player.v(true);
                player.Z();
                return Unit.INSTANCE;
            default:
                player.seekTo(0L);
                player.v(true);
                player.Z();
                return Unit.INSTANCE;
        }
    }
}
