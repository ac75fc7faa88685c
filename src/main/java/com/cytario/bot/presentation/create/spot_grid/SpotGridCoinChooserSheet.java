/*
 * Composable content that shows the market chooser sheet for the spot grid screen. It wires in a
 * market-selected callback built from the view model and sheet state, plus a dismiss callback that
 * sends DismissCoinChooseSheet to the view model. Each callback object is created and stored
 * through composer.r only when composer.A is true for the view model or composer.y yields
 * Composer.Companion.b. Otherwise the object returned by composer.y is used as is.
 */
package com.cytario.bot.presentation.create.spot_grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.SpotGridSheetAction;

public final class SpotGridCoinChooserSheet implements Function2 {
    public final NavHostController navController;
    public final CreateSpotGridBotsViewModel viewModel;
    public final MutableState sheetState;

    public SpotGridCoinChooserSheet(NavHostController navController, CreateSpotGridBotsViewModel viewModel, MutableState sheetState) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Bits of the changed Integer decide the branch. For 2, (2 & 3) equals 2, so the second
        // argument is false and the first is 0; for 3, the second argument is true and the first
        // is 1. When composer.q returns false, only composer.F runs and no sheet is drawn.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            CreateSpotGridBotsViewModel createSpotGridBotsViewModel = this.viewModel;
            // Reuse the remembered callbacks unless the view model changed.
            boolean viewModelChanged = composer.A(createSpotGridBotsViewModel);
            Object onMarketSelected = composer.y();
            if (viewModelChanged || onMarketSelected == Composer.Companion.b) {
                onMarketSelected = new SpotGridSheetAction(28, createSpotGridBotsViewModel, this.sheetState);
                composer.r(onMarketSelected);
            }
            Function1 function1 = (Function1) onMarketSelected;
            boolean viewModelChangedAgain = composer.A(createSpotGridBotsViewModel);
            Object onDismiss = composer.y();
            if (viewModelChangedAgain || onDismiss == Composer.Companion.b) {
                // Variant 2 of SpotGridViewModelAction sends DismissCoinChooseSheet to the view
                // model.
                onDismiss = new SpotGridViewModelAction(createSpotGridBotsViewModel, 2);
                composer.r(onDismiss);
            }
            MarketChooserSheetKt.MarketChooserSheet(this.navController, null, function1, true, false, (Function0) onDismiss, composer, 27648);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
