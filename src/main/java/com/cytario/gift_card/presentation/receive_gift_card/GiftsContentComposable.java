/*
 * Composable lambda whose behaviour is picked by constructor. Kind 0 renders an empty-list
 * placeholder for the selected gifts tab from a captured UI state. Kind 1 calls GiftsScreen with a
 * captured navigation controller and view model. Both forms receive the composer and change flags
 * as untyped arguments and return Unit.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.core.ui.view.Bit24ProEmptyViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftsContentComposable implements Function2 {
    public final int kind;
    public final Object argument;
    public final GiftsViewModel viewModel;

    public GiftsContentComposable(GiftsUiState giftsUiState, GiftsViewModel giftsViewModel) {
        this.kind = 0;
        this.argument = giftsUiState;
        this.viewModel = giftsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                GiftsUiState giftUiState = (GiftsUiState) this.argument;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The tab branches run only when composer.q returns true; otherwise only
                // composer.F runs.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    GiftsViewModel giftsViewModel = this.viewModel;
                    int ordinal = giftUiState.selectedTab.ordinal();
                    // Ordinal 0 shows the no-sent-card texts plus an action slot built from
                    // GiftsScreenContent kind 2. Ordinal 1 shows the received-gift texts with no
                    // action. Any other ordinal throws from the b_2.s helper after passing it the
                    // composer.
                    if (ordinal == 0) {
                        composer.N(1869329420);
                        // Both branches pad the view with the theme's content padding and vertical
                        // padding, read from currentProDimensions on each call.
                        Modifier modifier = PaddingKt.g(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).contentPadding, Bit24ThemeKt.currentProDimensions(composer).verticalPadding);
                        int title = ir.myter.bit24.R.string.no_bit_card_sent;
                        int description = ir.myter.bit24.R.string.create_your_first_bit_card_and_gift;
                        Object action = ComposableLambdaKt.c(-900877088, composer, new GiftsScreenContent(giftsViewModel, 2));
                        Bit24ProEmptyViewKt.Bit24ProEmptyView(modifier, null, 0.0f, 0L, title, null, 0L, 0, description, null, 0L, 0.0f, action, composer, 0, 3072, 7646);
                        composer.H();
                    } else if (ordinal != 1) {
                        throw androidx.compose.animation.b_2.s(composer, 1168677980);
                    } else {
                        composer.N(1870618927);
                        Bit24ProEmptyViewKt.Bit24ProEmptyView(PaddingKt.g(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).contentPadding, Bit24ThemeKt.currentProDimensions(composer).verticalPadding), null, 0.0f, 0L, ir.myter.bit24.R.string.no_gifts_received, null, 0L, 0, ir.myter.bit24.R.string.received_gifts_are_here, null, 0L, 0.0f, null, composer, 0, 0, 15838);
                        composer.H();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                NavHostController navController = (NavHostController) this.argument;
                Composer composer = (Composer) composerArg;
                // The flags value is built from 1 through updateChangedFlags rather than passed
                // through from changedArg.
                GiftsScreenKt.GiftsScreen(navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1, so argument holds the navigation controller that the default branch casts.
     */
    public GiftsContentComposable(NavHostController navHostController, GiftsViewModel giftsViewModel, int i) {
        this.kind = 1;
        this.argument = navHostController;
        this.viewModel = giftsViewModel;
    }
}
