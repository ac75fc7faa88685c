/*
 * Builds the market chooser sheet content for the infinity grid screen as a two-argument
 * composable body. It remembers two callbacks keyed on the view model. The first is a
 * KeyActionHandler built with code 23, the view model and the marketSheetEnabled state, and it is
 * passed as the sheet's Function1 argument. The second is a CreateInfinityGridActionCallback with
 * variant 2, which dismisses the coin choose sheet. Both callbacks go to MarketChooserSheet along
 * with the NavHostController.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.KeyActionHandler;

public final class MarketChooserSheetContent implements Function2 {
    public final NavHostController navHostController;
    public final CreateInfinityGridViewModel viewModel;
    public final MutableState marketSheetEnabled;

    public MarketChooserSheetContent(NavHostController navHostController, CreateInfinityGridViewModel createInfinityGridViewModel, MutableState mutableState) {
        this.navHostController = navHostController;
        this.viewModel = createInfinityGridViewModel;
        this.marketSheetEnabled = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1;
        Function0 function02;
        Composer composer = (Composer) obj;
        // The second argument carries int flags; only its two low bits are inspected below.
        int intValue = (Integer) obj2;
        // q receives the low flag bit and whether the two low bits differ from 2, so flags 2 give
        // false and flags 3 give true. When q returns false, F is called and no sheet is emitted.
        if (!composer.q(intValue & 1, (intValue & 3) != 2)) {
            composer.F();
        } else {
            CreateInfinityGridViewModel createInfinityGridViewModel = this.viewModel;
            boolean selectChanged = composer.A(createInfinityGridViewModel);
            MutableState mutableState = this.marketSheetEnabled;
            Object rememberedSelect = composer.y();
            // Rebuilt and stored through r only when A returns true for the view model or y yields
            // Composer.Companion.b, so repeated calls otherwise reuse the same handler.
            if (selectChanged || rememberedSelect == Composer.Companion.b) {
                rememberedSelect = new KeyActionHandler(23, createInfinityGridViewModel, mutableState);
                composer.r(rememberedSelect);
            }
            function1 = (Function1) rememberedSelect;
            CreateInfinityGridViewModel createInfinityGridViewModel2 = this.viewModel;
            boolean dismissChanged = composer.A(createInfinityGridViewModel2);
            Object rememberedDismiss = composer.y();
            if (dismissChanged || rememberedDismiss == Composer.Companion.b) {
                // Variant 2 dispatches DismissCoinChooseSheet when the sheet invokes it.
                rememberedDismiss = new CreateInfinityGridActionCallback(createInfinityGridViewModel2, 2);
                composer.r(rememberedDismiss);
            }
            function02 = (Function0) rememberedDismiss;
            // The second argument is null, the fourth and fifth are true and false, and 27648 is
            // passed as the final int.
            MarketChooserSheetKt.MarketChooserSheet(this.navHostController, null, function1, true, false, function02, composer, 27648);
        }
        return Unit.INSTANCE;
    }
}
