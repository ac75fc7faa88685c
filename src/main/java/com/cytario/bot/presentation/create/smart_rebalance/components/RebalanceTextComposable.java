/*
 * Draws a single themed text from the string resource id held in title. Kinds 0 and 1 look the
 * string up and show it in the title style. Any other kind hands the id to ResourceText in the
 * caption style. All branches use the theme's text colour and call composer.F instead of drawing
 * when composer.q returns false.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RebalanceTextComposable implements Function2 {
    public final int kind;
    public final Integer title;

    public RebalanceTextComposable(int i, Integer num) {
        this.kind = i;
        this.title = num;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A flags value of 2 makes the second argument false because 2 & 3 = 2, while
                // values such as 1 or 3 make it true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    TextKt.StyledText(null, null, StringResources_androidKt.b(composer, this.title), Bit24ThemeKt.currentTypography(composer).titleStyle, Bit24Theme.currentColorSystem(composer).textColor, null, 0, 0, null, composer, 0, 483);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Kind 1 repeats kind 0 exactly, so both kinds show the same title-style text.
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextKt.StyledText(null, null, StringResources_androidKt.b(composer2, this.title), Bit24ThemeKt.currentTypography(composer2).titleStyle, Bit24Theme.currentColorSystem(composer2).textColor, null, 0, 0, null, composer2, 0, 483);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Unlike kinds 0 and 1, this branch passes the id itself rather than a string
                    // looked up with StringResources_androidKt.b.
                    TextKt.ResourceText(null, this.title, Bit24ThemeKt.currentTypography(composer3).captionStyle, Bit24Theme.currentColorSystem(composer3).textColor, null, 0, 0, composer3, 0, 113);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
