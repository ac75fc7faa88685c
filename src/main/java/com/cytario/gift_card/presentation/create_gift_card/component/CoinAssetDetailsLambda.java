/*
 * Captures a modifier, a view state, two strings and a click callback so that a Function2 can
 * later render either CoinAssetDetails or ClubInfoSection with them. The constructor that built
 * the object fixes which one, because the two constructors differ only in parameter order. invoke
 * returns Unit after the call.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.user.presentation.profile.component.ProfileClubInfoSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinAssetDetailsLambda implements Function2 {
    /**
     * Set by the constructors rather than passed in: the (title, subtitle, viewState) overload
     * sets 0 and the (viewState, title, subtitle) overload sets 1.
     */
    public final int variant;
    public final Modifier modifier;
    public final ViewState viewState;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * Calling this overload makes invoke render ClubInfoSection. Reordering the arguments to match
     * the other overload silently switches the target to CoinAssetDetails.
     */
    public CoinAssetDetailsLambda(Modifier modifier, ViewState viewState, String title, String subtitle, Function0 onClick, int flags) {
        this.variant = 1;
        this.modifier = modifier;
        this.viewState = viewState;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both targets take the changed flags and the composer first, then the stored
                // values. The second argument of invoke is only type-checked.
                CoinAssetDetailsKt.CoinAssetDetails(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.viewState, this.title, this.subtitle, this.onClick);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ProfileClubInfoSectionKt.ClubInfoSection(RecomposeScopeImplKt.updateChangedFlags(1), composer2, this.modifier, this.viewState, this.title, this.subtitle, this.onClick);
                break;
        }
        return Unit.INSTANCE;
    }

    public CoinAssetDetailsLambda(Modifier modifier, String title, String subtitle, ViewState viewState, Function0 onClick, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.viewState = viewState;
        this.onClick = onClick;
    }
}
