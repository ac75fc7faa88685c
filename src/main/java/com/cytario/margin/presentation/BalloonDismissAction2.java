/*
 * Dismisses a balloon window as a no-argument callback: it reads whatever BalloonWindow the
 * MutableState holds at the moment of the call and calls dismiss on it. All three kinds run the
 * same steps, so any int passed as kind gives the same result.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.MutableState;

import com.skydoves.balloon.compose.BalloonWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalloonDismissAction2 implements Function0 {
    public final int kind;
    public final MutableState balloonState;

    public BalloonDismissAction2(MutableState balloonState, int kind) {
        this.kind = kind;
        this.balloonState = balloonState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The window is read at invoke time, so one stored after this callback was created
                // is still dismissed; a null value means there is nothing to dismiss, and the call
                // just returns Unit.
                BalloonWindow balloonWindow = (BalloonWindow) this.balloonState.getValue();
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
