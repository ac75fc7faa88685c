/*
 * Renders either a dialog video player or an embedded player view, as a composable lambda that
 * takes a Boolean, a Composer and an Integer of flags. The Boolean picks the branch. True shows
 * OnlineVideoPlayer with the stored url and a cached VideoPlayerStopAction as its callback. False
 * shows an AndroidView whose factory is a cached PlayerViewFactory over the stored context and
 * player. The two switch arms are identical apart from the integer keys given to N and the variant
 * numbers given to the stop action and the factory. Stop action variants 0 and 2 run the same
 * steps, so both arms dismiss alike.
 */
package com.cytario.core.ui.component;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.cytario.authorization.presentation.edit_authorization_info.component.PlayerViewFactory;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class VideoPlayerLambda implements Function3 {
    /**
     * 0 selects the first arm, and every other value takes the default arm.
     */
    public final int variant;
    public final String url;
    public final ExoPlayer player;
    /**
     * Handed to the stop action, which sets it to false when that action runs.
     */
    public final MutableState state;
    public final Context context;

    public VideoPlayerLambda(String url, ExoPlayer player, MutableState state, Context context, int variant) {
        this.variant = variant;
        this.url = url;
        this.player = player;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Unboxing a null first argument throws NullPointerException.
        boolean showDialog = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        switch (variant) {
            case 0:
                // Only when bits 1 and 2 are both clear, such as flags of 0 or 1, is one of them
                // set from the result of composer.b: 4 when true, 2 when false.
                if ((flags & 6) == 0) {
                    flags |= composer.b(showDialog) ? 4 : 2;
                }
                // The mask 0x13 keeps bits 0, 1 and 4. The second argument is false only when bits
                // 1 and 4 are set and bit 0 is clear, such as flags of 18 or 22, and it is true
                // for flags of 2, 4 or 19.
                if (composer.q(flags & 1, (flags & 0x13) != 18)) {
                    ExoPlayer exoPlayer = this.player;
                    // The held value is compared to this by reference, and a match causes a new
                    // object to be built.
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (showDialog) {
                        // The two branches open with different integer keys, and each closes with
                        // H before leaving.
                        composer.N(-62242328);
                        Modifier modifier = PaddingKt.f(Modifier.Companion_2, Bit24ThemeKt.getDimens(composer).contentPadding);
                        MutableState mutableState = this.state;
                        // Using | rather than || makes both checks run on every pass; a true from
                        // either one rebuilds the stop action.
                        boolean changed = composer.A(exoPlayer) | composer.M(mutableState);
                        Object remembered = composer.y();
                        if (changed || remembered == empty) {
                            // Variant 0 of VideoPlayerStopAction calls Z on the player and then
                            // sets mutableState to false.
                            remembered = new VideoPlayerStopAction(exoPlayer, mutableState, 0);
                            composer.r(remembered);
                        }
                        // The cached action is cast to Function0 and passed as the callback; null
                        // and the trailing 0 and 4 are passed as they stand.
                        OnlineVideoPlayerDialogKt.OnlineVideoPlayer(modifier, this.url, null, (Function0) remembered, composer, 0, 4);
                        composer.H();
                    } else {
                        composer.N(-61926407);
                        Context ctx = this.context;
                        // The factory is built from both context and player, so a change to either
                        // one rebuilds it.
                        boolean changed = composer.A(ctx) | composer.A(exoPlayer);
                        Object remembered = composer.y();
                        if (changed || remembered == empty) {
                            // The cached factory is cast to Function1 and given to AndroidView as
                            // its first argument.
                            remembered = new PlayerViewFactory(ctx, exoPlayer, 2);
                            composer.r(remembered);
                        }
                        // The modifier is built from the inside out: PaddingKt.f with
                        // contentPadding, SizeKt.f with 1.0, SizeKt.j with 0 and videoMaxHeight,
                        // then a clip to a shape made from the theme cornerRadius.
                        AndroidView_androidKt.AndroidView((Function1) remembered,
                                ClipKt.clip(SizeKt.j(SizeKt.f(PaddingKt.f(Modifier.Companion_2,
                                Bit24ThemeKt.getDimens(composer).contentPadding), 1.0F), 0.0F, Bit24ThemeKt.getDimens(composer).videoMaxHeight, 1),
                                RoundedCornerShapeKt.a(Bit24ThemeKt.getDimens(composer).cornerRadius)), null, composer, 0, 4);
                        composer.H();
                    }
                } else {
                    // Only F runs on this path, and the player, the dialog and the cached objects
                    // are left untouched.
                    composer.F();
                }
                return Unit.INSTANCE;
            // Repeats the first arm step for step, but uses different N keys, stop action variant
            // 2 and factory variant 5.
            default:
                if ((flags & 6) == 0) {
                    flags |= composer.b(showDialog) ? 4 : 2;
                }
                if (composer.q(flags & 1, (flags & 0x13) != 18)) {
                    ExoPlayer exoPlayer = this.player;
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (showDialog) {
                        composer.N(-486181079);
                        Modifier modifier = PaddingKt.f(Modifier.Companion_2, Bit24ThemeKt.getDimens(composer).contentPadding);
                        MutableState mutableState = this.state;
                        boolean changed = composer.A(exoPlayer) | composer.M(mutableState);
                        Object remembered = composer.y();
                        if (changed || remembered == empty) {
                            // Variant 2 takes the default branch of VideoPlayerStopAction, which
                            // runs the same Z-then-false steps as variant 0.
                            remembered = new VideoPlayerStopAction(exoPlayer, mutableState, 2);
                            composer.r(remembered);
                        }
                        OnlineVideoPlayerDialogKt.OnlineVideoPlayer(modifier, this.url, null, (Function0) remembered, composer, 0, 4);
                        composer.H();
                    } else {
                        composer.N(-485897646);
                        Context ctx = this.context;
                        boolean changed = composer.A(ctx) | composer.A(exoPlayer);
                        Object remembered = composer.y();
                        if (changed || remembered == empty) {
                            // Differs from the 2 used in the first arm; the factory otherwise gets
                            // the same context and player.
                            remembered = new PlayerViewFactory(ctx, exoPlayer, 5);
                            composer.r(remembered);
                        }
                        AndroidView_androidKt.AndroidView((Function1) remembered,
                                ClipKt.clip(SizeKt.j(SizeKt.f(PaddingKt.f(Modifier.Companion_2,
                                Bit24ThemeKt.getDimens(composer).contentPadding), 1.0F), 0.0F, Bit24ThemeKt.getDimens(composer).videoMaxHeight, 1),
                                RoundedCornerShapeKt.a(Bit24ThemeKt.getDimens(composer).cornerRadius)), null, composer, 0, 4);
                        composer.H();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
