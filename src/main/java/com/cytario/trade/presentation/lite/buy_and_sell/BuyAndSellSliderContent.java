/*
 * Supplies the composable body that draws a full-width slider for the buy and sell views: kind 0
 * serves one view and any other kind serves the other. Both branches read sliderValue, the login
 * flag and viewState from the same model and pass them to the slider with a callback object. The
 * callback is a SliderValueChangeAction that wraps onValueChange, and the composer supplies it. A
 * new one is built only when onValueChange is flagged as changed or no earlier value is held.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.component.slider.Bit24ProSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Slider content of the buy and sell views
public final class BuyAndSellSliderContent implements Function2 {
    public final int kind;
    public final BuyAndSellScreenUiModel model;
    public final Function1 onValueChange;

    public BuyAndSellSliderContent(BuyAndSellScreenUiModel model, Function1 onValueChange, int kind) {
        this.kind = kind;
        this.model = model;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // The body runs only when composer.q returns true for the low bit of changed and
                // for whether its two low bits differ from 2. When changed is 2, the second
                // argument is false. When composer.q returns false, only composer.F is called.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    BuyAndSellScreenUiModel model = this.model;
                    float sliderValue = model.sliderValue;
                    // Enabled only for logged-in users with loaded content
                    boolean enabled = model.isLoggedIn && model.viewState instanceof ViewState.Content;
                    Modifier modifier = SizeKt.f(Modifier.Companion_2, 1.0F);
                    Function1 onValueChange = this.onValueChange;
                    boolean callbackChanged = composer.M(onValueChange);
                    Object callback = composer.y();
                    // A new SliderValueChangeAction is built and passed to composer.r when
                    // composer.M flags onValueChange as changed or composer.y returned
                    // Composer.Companion.b. In every other case the object from composer.y is
                    // reused as the callback.
                    remembered: {
                        if (!callbackChanged) {
                            Composer.Companion_2.getClass();
                            if (callback != Composer.Companion.b) {
                                break remembered;
                            }
                        }
                        callback = new SliderValueChangeAction(3, onValueChange);
                        composer.r(callback);
                    }
                    Bit24ProSliderKt.Bit24ProSlider(modifier, sliderValue, 0, 0, false, true, null, 0.0F, enabled, false, (Function1) callback, 13.0F,
                            0L, 0L, 0L, 14.0F, composer, 196614, 196656, 29404);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    BuyAndSellScreenUiModel model = this.model;
                    float sliderValue = model.sliderValue;
                    boolean enabled = model.isLoggedIn && model.viewState instanceof ViewState.Content;
                    Modifier modifier = SizeKt.f(Modifier.Companion_2, 1.0F);
                    Function1 onValueChange = this.onValueChange;
                    boolean callbackChanged = composer.M(onValueChange);
                    Object callback = composer.y();
                    remembered: {
                        if (!callbackChanged) {
                            Composer.Companion_2.getClass();
                            if (callback != Composer.Companion.b) {
                                break remembered;
                            }
                        }
                        // Kind 8 here, against kind 3 in the first branch, is the only difference
                        // between the two branches.
                        callback = new SliderValueChangeAction(8, onValueChange);
                        composer.r(callback);
                    }
                    Bit24ProSliderKt.Bit24ProSlider(modifier, sliderValue, 0, 0, false, true, null, 0.0F, enabled, false, (Function1) callback, 13.0F,
                            0L, 0L, 0L, 14.0F, composer, 196614, 196656, 29404);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
