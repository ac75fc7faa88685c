/*
 * Function2 Compose body with two modes chosen by id. Any id other than 0 renders an EmptyView
 * whose image and text depend on whether uiModel.searchQuery is empty. It passes EmptyView a
 * ComposableLambdaKt.c wrapper around a new instance of this class with id 0. The id 0 body shows
 * a ProNewButton only when the query is empty, and its click runs WithdrawDepositCryptoCoinsLambda
 * id 1, which sends BuyDepositCryptoClicked to the view model. Both modes read the same uiModel
 * and viewModel, and the nested instance is handed the same pair.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.EmptyViewKt;
import com.cytario.core.ui.component.Bit24ProNewButtonKt;
import com.cytario.core.ui.component.ButtonSize;
import com.cytario.core.ui.component.ButtonType;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawDepositCryptoCoinsComposable implements Function2 {
    // Selects which body invoke() runs.
    public final int id;
    public final WithdrawDepositCryptoCoinsUiModel uiModel;
    public final WithdrawDepositCryptoCoinsViewModel viewModel;

    public WithdrawDepositCryptoCoinsComposable(int i, WithdrawDepositCryptoCoinsUiModel withdrawDepositCryptoCoinsUiModel, WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel) {
        this.id = i;
        this.uiModel = withdrawDepositCryptoCoinsUiModel;
        this.viewModel = withdrawDepositCryptoCoinsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch because both branches, and the nested id 0 instance, use the
        // same pair.
        WithdrawDepositCryptoCoinsUiModel withdrawDepositCryptoCoinsUiModel = this.uiModel;
        WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Same bit test as the other Compose bodies: an Integer of 2 gives 0 and false,
                // and 3 gives 1 and true.
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Each branch makes one N call with its own key, 1416690330 or 1408648310, and
                    // the H call after the if runs for both. Every path through this block
                    // therefore makes one N call followed by one H call.
                    if (withdrawDepositCryptoCoinsUiModel.searchQuery.length() == 0) {
                        composer3.N(1416690330);
                        // Width, height and paddings all come from the theme dimens; buttonPadding
                        // fills both of the last two arguments.
                        ButtonSize.Custom size = new ButtonSize.Custom(Bit24ThemeKt.dimens(composer3).buttonWidth, Bit24ThemeKt.dimens(composer3).buttonHeight, Bit24ThemeKt.dimens(composer3).buttonPadding, Bit24ThemeKt.dimens(composer3).buttonPadding);
                        ButtonType.Fill fill = new ButtonType.Fill(Bit24Theme.colors(composer3).buttonBackground);
                        long textColor = Bit24Theme.colors(composer3).buttonContent;
                        TextStyle textStyle = Bit24ThemeKt.typography(composer3).buttonLabel;
                        // Only the view model is checked, so the click callback is rebuilt when
                        // invalid is true or the stored value is Composer.Companion.b, and reused
                        // otherwise.
                        boolean invalid = composer3.A(withdrawDepositCryptoCoinsViewModel);
                        Object rememberedValue = composer3.y();
                        if (invalid || rememberedValue == Composer.Companion.b) {
                            rememberedValue = new WithdrawDepositCryptoCoinsLambda(withdrawDepositCryptoCoinsViewModel, 1);
                            composer3.r(rememberedValue);
                        }
                        // The remembered callback sits just before the composer argument, so a tap
                        // calls handleAction with BuyDepositCryptoClicked; the icon is
                        // ic_deposit_arrow and the label is buyCrypto.
                        Bit24ProNewButtonKt.ProNewButton(null, null, size, fill, null, Integer.valueOf(ir.myter.bit24.R.drawable.ic_deposit_arrow), null, null, null, 0L, Integer.valueOf(ir.myter.bit24.R.string.buyCrypto), null, 0.0f, null, 0L, 0L, false, false, null, textStyle, textColor, null, (Function0) rememberedValue, composer3, 0, 0, 0, 5240787);
                    } else {
                        composer3.N(1408648310);
                    }
                    composer3.H();
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The modifier starts from Modifier.Companion and takes emptyViewTopPadding
                    // and horizontalPadding from the theme dimens. An empty query picks
                    // ic_empty_paper and walletEmptyContent, while a non-empty one such as "btc"
                    // picks ic_empty_paper_with_magnifier and nothingFound.
                    EmptyViewKt.EmptyView(PaddingKt.h(PaddingKt.j(Modifier.Companion, 0.0f, Bit24ThemeKt.dimens(composer2).emptyViewTopPadding, 0.0f, 0.0f, 13), Bit24ThemeKt.dimens(composer2).horizontalPadding, 0.0f, 2), withdrawDepositCryptoCoinsUiModel.searchQuery.length() == 0 ? ir.myter.bit24.R.drawable.ic_empty_paper : ir.myter.bit24.R.drawable.ic_empty_paper_with_magnifier, Bit24ThemeKt.dimens(composer2).emptyIconSize, 0L, null, null, 0L, 0, withdrawDepositCryptoCoinsUiModel.searchQuery.length() == 0 ? ir.myter.bit24.R.string.walletEmptyContent : ir.myter.bit24.R.string.nothingFound, null, 0L, Bit24ThemeKt.dimens(composer2).emptyContentSpacing, ComposableLambdaKt.c(-1318386740, composer2, new WithdrawDepositCryptoCoinsComposable(0, withdrawDepositCryptoCoinsUiModel, withdrawDepositCryptoCoinsViewModel)), composer2, 0, 3072, 3576);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
