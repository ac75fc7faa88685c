/*
 * Dismisses the balloon window held in a Compose MutableState when invoked as a no-argument
 * callback. Every actionId branch does the same read-and-dismiss, so the id chosen at construction
 * does not change what happens.
 */
package com.cytario.spot_trade.presentation;

import androidx.compose.runtime.MutableState;

import com.skydoves.balloon.compose.BalloonWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalloonDismissLambda implements Function0 {
    public final int actionId;
    /**
     * Read on each invoke rather than once, so the callback acts on whatever window the state
     * holds when it runs.
     */
    public final MutableState balloonState;

    public BalloonDismissLambda(MutableState mutableState, int i) {
        this.actionId = i;
        this.balloonState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BalloonWindow balloonWindow = (BalloonWindow) this.balloonState.getValue();
                // The state may hold null when no window exists; nothing is dismissed and Unit is
                // still returned.
                if (balloonWindow != null) {
                    balloonWindow.dismiss();
                }
                return Unit.INSTANCE;
            case 1:
                BalloonWindow balloonWindow2 = (BalloonWindow) this.balloonState.getValue();
                if (balloonWindow2 != null) {
                    balloonWindow2.dismiss();
                }
                return Unit.INSTANCE;
            default:
                BalloonWindow balloonWindow3 = (BalloonWindow) this.balloonState.getValue();
                if (balloonWindow3 != null) {
                    balloonWindow3.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
