/*
 * A restartable Compose lambda that calls one of two screen composables again with the arguments
 * it captured. Kind 0 is set by the first constructor and calls ProfitLossSheetContent; kind 1 is
 * set by the second and calls MarginTradeScreen. The Object and Function fields are shared by both
 * kinds, so their names do not match what they hold. For example, $toastMessage holds an
 * EditTpSlType for kind 0 and a ResultRecipient for kind 1, and each branch casts fields back to
 * the types its constructor stored. invoke takes a Composer and an Integer and returns Unit.
 */
package com.cytario.margin.core.profitLossSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.core.navigation.ResultRecipient;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.core.model.LimitsDataModel;
import com.cytario.margin.presentation.MarginTradeScreenKt;
import com.cytario.margin.presentation.MarginTradeViewModel;

import java.math.BigDecimal;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final int kind;
    public final Object $modifier;
    public final String $sheetTitle;
    public final String $sheetWarning;
    public final Object $toastMessage;
    public final Object $amount;
    public final Object $exitPrice;
    public final Object $limits;
    public final Function1 $onAmountChange;
    public final Function $onProfitLossChange;
    public final Function0 $onToastMessageShown;
    public final BaseViewModel $viewModel;
    /**
     * The Compose changed flags captured from the original call; invoke ORs in 1 before passing
     * them on.
     */
    public final int $$changed;

    /**
     * Kind 0 constructor. $toastMessage, $amount, $exitPrice and $limits receive the edit type,
     * BigDecimal, trade side and limits model, and $onProfitLossChange receives the second
     * Function1.
     */
    public ScreenContentComposable(Modifier modifier, String str, String str2, EditTpSlType editTpSlType, BigDecimal bigDecimal, SpotTradeSide spotTradeSide, LimitsDataModel limitsDataModel, Function1 function1, Function1 function12, Function0 function0, ProfitLossSheetViewModel profitLossSheetViewModel, int i) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$sheetTitle = str;
        this.$sheetWarning = str2;
        this.$toastMessage = editTpSlType;
        this.$amount = bigDecimal;
        this.$exitPrice = spotTradeSide;
        this.$limits = limitsDataModel;
        this.$onAmountChange = function1;
        this.$onProfitLossChange = function12;
        this.$onToastMessageShown = function0;
        this.$viewModel = profitLossSheetViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.$modifier;
                EditTpSlType editTpSlType = (EditTpSlType) this.$toastMessage;
                BigDecimal bigDecimal = (BigDecimal) this.$amount;
                SpotTradeSide spotTradeSide = (SpotTradeSide) this.$exitPrice;
                LimitsDataModel limitsDataModel = (LimitsDataModel) this.$limits;
                Function1 function1 = (Function1) this.$onProfitLossChange;
                ProfitLossSheetViewModel profitLossSheetViewModel = (ProfitLossSheetViewModel) this.$viewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The captured flags get bit 1 ORed in before updateChangedFlags, e.g. captured 6
                // becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Arguments follow the first constructor's parameter order, not the field order;
                // $onAmountChange and the cast $onProfitLossChange go eighth and ninth.
                ProfitLossSheetContentKt.ProfitLossSheetContent(modifier, this.$sheetTitle, this.$sheetWarning, editTpSlType, bigDecimal, spotTradeSide, limitsDataModel, this.$onAmountChange, function1, this.$onToastMessageShown, profitLossSheetViewModel, composer, changed);
                return Unit.INSTANCE;
            default:
                // Kind 1 branch: the same fields now hold the navigation controller, result
                // recipient, three Function0 callbacks and a Function2, as stored by the second
                // constructor.
                NavHostController navHostController = (NavHostController) this.$modifier;
                ResultRecipient resultRecipient = (ResultRecipient) this.$toastMessage;
                Function0<Unit> function0 = (Function0) this.$amount;
                Function0<Unit> function02 = (Function0) this.$exitPrice;
                Function0<Unit> function03 = (Function0) this.$limits;
                Function2<Boolean, String, Unit> function2 = (Function2) this.$onProfitLossChange;
                MarginTradeViewModel marginTradeViewModel = (MarginTradeViewModel) this.$viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // $onToastMessageShown holds the second constructor's first Function0 and goes
                // third, before the two strings, mirroring that constructor's parameter order.
                MarginTradeScreenKt.MarginTradeScreen(navHostController, resultRecipient, this.$onToastMessageShown, this.$sheetTitle, this.$sheetWarning, this.$onAmountChange, function0, function02, function03, function2, marginTradeViewModel, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor. Its Function0 arguments go to $onToastMessageShown, $amount, $exitPrice
     * and $limits in that order, so this mapping and the kind 1 branch must change together.
     */
    public ScreenContentComposable(NavHostController navHostController, ResultRecipient resultRecipient, Function0 function0, String str, String str2, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function2 function2, MarginTradeViewModel marginTradeViewModel, int i) {
        this.kind = 1;
        this.$modifier = navHostController;
        this.$toastMessage = resultRecipient;
        this.$onToastMessageShown = function0;
        this.$sheetTitle = str;
        this.$sheetWarning = str2;
        this.$onAmountChange = function1;
        this.$amount = function02;
        this.$exitPrice = function03;
        this.$limits = function04;
        this.$onProfitLossChange = function2;
        this.$viewModel = marginTradeViewModel;
        this.$$changed = i;
    }
}
