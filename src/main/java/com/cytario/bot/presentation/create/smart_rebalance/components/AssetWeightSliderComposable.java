/*
 * Renders the weight slider for one user asset, showing the captured value. Changes go through a
 * RebalanceListLambda of kind 0 that ties onValueChange to this asset. That listener is kept in
 * the composer between calls and is replaced when the callback or the asset check reports a
 * change.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.slider.Bit24ProSliderKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetWeightSliderComposable implements Function2 {
    public final float value;
    public final Function2 onValueChange;
    public final SmartRebalanceUserAsset asset;

    public AssetWeightSliderComposable(float f, Function2 function2, SmartRebalanceUserAsset smartRebalanceUserAsset) {
        this.value = f;
        this.onValueChange = function2;
        this.asset = smartRebalanceUserAsset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = PaddingKt.h(Modifier.Companion, 0.0f, Bit24ThemeKt.currentProDimensions(composer).verticalPadding, 1);
            float sliderSize = Bit24ThemeKt.currentProDimensions(composer).sliderSize;
            Function2 function2 = this.onValueChange;
            // The callback check and the asset check together decide whether the cached listener
            // can be reused.
            boolean callbackChanged = composer.M(function2);
            SmartRebalanceUserAsset asset = this.asset;
            // The non-short-circuit OR runs the asset check even when the callback check has
            // already reported a change.
            boolean changed = callbackChanged | composer.A(asset);
            Object remembered = composer.y();
            // Recreate the change listener only when its inputs changed.
            if (changed || remembered == Composer.Companion.b) {
                remembered = new RebalanceListLambda(0, function2, asset);
                composer.r(remembered);
            }
            // The slider shows this.value as captured at construction, so a new weight needs a new
            // instance of this class. The listener is cast to Function1 because the slider takes a
            // one-argument change callback.
            Bit24ProSliderKt.Bit24ProSlider(modifier, this.value, 0, 0, false, false, null, sliderSize, false, true, (Function1) remembered, 0.0f, 0L, 0L, 0L, 0.0f, composer, 805306368, 0, 63868);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
