/*
 * Draws the status icon of an AuthType as a composable lambda, sized to the theme's icon dimension
 * and using the type's statusIconResId. The variant chosen at construction decides whether a
 * colour filter may be applied. Both variants compute the modifier and the resource the same way.
 */
package com.cytario.security.presentation.pages.accountInfo.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;

import com.cytario.core.domain.model.auth.AuthType;
import com.cytario.core.ui.component.Bit24ProImageKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthTypeIcon implements Function2<Composer, Integer, Unit> {
    // Variant 0 draws the plain icon; the other variant tints it for incomplete base info.
    public final int $variant;
    public final AuthType $authType;

    public AuthTypeIcon(AuthType authType, int variant) {
        this.$variant = variant;
        this.$authType = authType;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Both variants read this.$authType.statusIconResId, so a null authType throws
     * NullPointerException once drawing proceeds. The changed flags go to composer.q as changed &
     * 1 and (changed & 3) != 2. For changed = 3 these are 1 and true; for changed = 2 they are 0
     * and false.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.$variant) {
            case 0:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Bit24ProImageKt.renderImage(SizeKt.o(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).iconSize), this.$authType.statusIconResId, null, null, null, composer, 0, 28);
                } else {
                    composer.F();
                }
                break;
            default:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = SizeKt.o(companion, Bit24ThemeKt.currentProDimensions(composer).iconSize);
                    AuthType authType = this.$authType;
                    int iconResId = authType.statusIconResId;
                    BlendModeColorFilter colorFilter;
                    // Only AuthBaseInfo and CompleteAuthBaseInfo get the theme's iconTint as a
                    // filter, the same pair the default AuthStatusPredicate checks. Every other
                    // type is drawn with a null filter.
                    if ((authType instanceof AuthType.AuthBaseInfo) || (authType instanceof AuthType.CompleteAuthBaseInfo)) {
                        composer.N(1133482571);
                        colorFilter = ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.currentColorSystem(composer).iconTint);
                        composer.H();
                    } else {
                        composer.N(778291797);
                        composer.H();
                        colorFilter = null;
                    }
                    Bit24ProImageKt.renderImage(modifier, iconResId, null, null, colorFilter, composer, 0, 12);
                } else {
                    composer.F();
                }
                break;
        }
    }
}
