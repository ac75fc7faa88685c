/*
 * Turns a parameterless call into one or two calls of a single one-argument callback. The values
 * sent come from HistoryUiAction, InvestmentHistoryDetailsUiAction, InvestmentResultAction and
 * TermsUiAction, plus one GiftCardType value and one InternalTransferUiAction. The variant passed
 * at construction fixes which values are sent and never changes afterwards. Each case returns Unit
 * once its calls are done. Where two values are sent, the dismiss value goes first in every such
 * case, so a receiver sees the sheet closed before the next sheet opens or navigation starts.
 */
package com.cytario.dual_investment.presentation.history;

import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsUiAction;
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultAction;
import com.cytario.dual_investment.presentation.termsAndAprs.TermsUiAction;
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType;
import com.cytario.internalTransfer.presentation.InternalTransferUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that passes one or two fixed values, chosen by {@code variant}, to {@code callback}.
 */
public final class HistoryActionDispatcher implements Function0 {

    /**
     * Receives every value. It is a raw Function1, so its parameter type must fit the variant it
     * is paired with; for example, variant 28 sends a GiftCardType rather than an action object.
     */
    public final Function1 callback;
    /**
     * Selects the branch in invoke. Variants 0 to 28 have their own cases, and any other value,
     * negative ones included, takes the default and sends OnDepositClicked.
     */
    public final int variant;

    /**
     * The argument order is variant then callback, the reverse of the order of the field
     * assignments.
     */
    public HistoryActionDispatcher(int i, Function1 function1) {
        this.callback = function1;
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.callback;
        // Several variants send the same value: 1 and 10 both send the history
        // DismissFAQBottomSheet, 22 and 26 the terms DismissFAQBottomSheet, and 21 and 27 the
        // terms DismissVideoBottomSheet. Changing one of a pair therefore leaves its twin as it
        // was.
        switch (i) {
            case 0:
                function1.invoke(HistoryUiAction.DismissCoinPickerSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(HistoryUiAction.DismissFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(HistoryUiAction.DismissFAQBottomSheet.INSTANCE);
                function1.invoke(HistoryUiAction.ShowVideoBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(HistoryUiAction.DismissFAQBottomSheet.INSTANCE);
                function1.invoke(HistoryUiAction.ShowSupportBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(HistoryUiAction.NavigateToLoginOrRegister.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(HistoryUiAction.OnDeclineAllFilters.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(HistoryUiAction.NavigateToCoinsList.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(HistoryUiAction.ShowFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(HistoryUiAction.NavigateToWallet.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(HistoryUiAction.Back.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(HistoryUiAction.DismissFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Variants 11 to 15 send InvestmentHistoryDetailsUiAction and
                // InvestmentResultAction values, reached through a lowercase instance field rather
                // than INSTANCE.
                function1.invoke(InvestmentHistoryDetailsUiAction.LoadInvestmentDetails.instance);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(InvestmentHistoryDetailsUiAction.Back.instance);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(InvestmentHistoryDetailsUiAction.CopyOrderId.instance);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(InvestmentResultAction.NavigateBack.instance);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(InvestmentResultAction.GoToInvestmentHistory.instance);
                return Unit.INSTANCE;
            case 16:
                // Variants 16 to 27 send TermsUiAction values. Of these, 19, 24 and 25 close a
                // sheet and then navigate or open another sheet, in that order.
                function1.invoke(TermsUiAction.ShowFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(TermsUiAction.NavigateToWallet.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(TermsUiAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(TermsUiAction.DismissSupportBottomSheet.INSTANCE);
                function1.invoke(TermsUiAction.NavigateToTickets.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(TermsUiAction.DismissSupportBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                function1.invoke(TermsUiAction.DismissVideoBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(TermsUiAction.DismissFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(TermsUiAction.GetTerms.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(TermsUiAction.DismissFAQBottomSheet.INSTANCE);
                function1.invoke(TermsUiAction.ShowVideoBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(TermsUiAction.DismissFAQBottomSheet.INSTANCE);
                function1.invoke(TermsUiAction.ShowSupportBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                function1.invoke(TermsUiAction.DismissFAQBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                function1.invoke(TermsUiAction.DismissVideoBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                // This is the only case that passes an enum value of GiftCardType instead of an
                // action object.
                function1.invoke(GiftCardType.Custom);
                return Unit.INSTANCE;
            default:
                function1.invoke(InternalTransferUiAction.OnDepositClicked.instance);
                return Unit.INSTANCE;
        }
    }
}
