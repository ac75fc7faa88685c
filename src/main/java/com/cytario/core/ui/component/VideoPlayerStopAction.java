/*
 * A no-argument callback that sets a MutableState to false and calls the stored ExoPlayer, with
 * variant choosing which call is made and in what order. Variant 0, and any value other than 0 or
 * 1, calls Z and then sets the state. Variant 1 sets the state first and then calls v(true). Each
 * path returns Unit.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoPlayerStopAction implements Function0 {
    public final int variant;
    public final ExoPlayer player;
    public final MutableState state;

    public VideoPlayerStopAction(ExoPlayer player, MutableState state, int variant) {
        this.variant = variant;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The default arm repeats case 0 exactly, so variants 0 and 2 behave the same.
        switch (this.variant) {
            case 0:
                this.player.Z();
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Only this arm writes the state before calling the player, and it is the only arm
                // that passes true to v.
                this.state.setValue(Boolean.FALSE);
                this.player.v(true);
                return unit;
            default:
                this.player.Z();
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
