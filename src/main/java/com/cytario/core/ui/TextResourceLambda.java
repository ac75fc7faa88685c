/*
 * Shows styled text for a string resource with the current theme's body typography and primary
 * text colour, inside a modifier built from $horizontalPadding. Unlike the other Function2 classes
 * in this package, it reads the changed value from its second argument and may skip its group.
 */
package com.cytario.core.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextResourceLambda implements Function2 {
    public final float $horizontalPadding;
    public final int $textRes;

    public TextResourceLambda(float horizontalPadding, int textRes) {
        this.$horizontalPadding = horizontalPadding;
        this.$textRes = textRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Composer.q gets bit 0 of changed and whether its low two bits differ from 2. For
        // example, changed 2 gives (0, false) and changed 3 gives (1, true). When q returns false,
        // the group is skipped instead of drawn.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            TextKt.StyledText(
                    PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0f), this.$horizontalPadding, 0.0f, 2),
                    null,
                    StringResources_androidKt.b(composer, this.$textRes),
                    Bit24ThemeKt.getCurrentTypography(composer).bodyStyle,
                    Bit24Theme.getCurrentColorSystem(composer).textPrimary,
                    null, 0, 0,
                    null,
                    composer,
                    0,
                    482
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
