/*
 * Builds, on demand, either a new sticky UI state for the direct debit deposit screen or a yes/no
 * check on its model, with the kind fixed at construction choosing the branch. Kinds 0 and 1 wrap
 * a copy of the model in a StickyState.Success, with a loading or a content view state. Kinds 2 to
 * 4, and any other value, return a Boolean about the selected contract or the requested price. The
 * model is captured once, so each call reads the values the instance was built with.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData;
import com.cytario.util.common.ext.ConversionUtil;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel;

import kotlin.jvm.functions.Function0;

public final class DepositDirectDebitStateHandler implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final DepositDirectDebitScreenUiModel model;

    public DepositDirectDebitStateHandler(DepositDirectDebitScreenUiModel depositDirectDebitScreenUiModel, int i) {
        this.kind = i;
        this.model = depositDirectDebitScreenUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Prepared up front, but only case 1 uses the content state.
        ViewState viewState = ViewState.Content.INSTANCE;
        DepositDirectDebitScreenUiModel depositDirectDebitScreenUiModel = this.model;
        switch (this.kind) {
            case 0:
                return new StickyState.Success(DepositDirectDebitScreenUiModel.copy$default(depositDirectDebitScreenUiModel, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, 1791));
            case 1:
                return new StickyState.Success(DepositDirectDebitScreenUiModel.copy$default(depositDirectDebitScreenUiModel, null, null, null, null, null, null, null, viewState, null, null, 1791));
            case 2:
                // False until a contract has been chosen.
                return Boolean.valueOf(depositDirectDebitScreenUiModel.selectedContract != null);
            case 3:
                // An empty requested price gives false, so the later comparisons are only reached
                // with some text.
                return Boolean.valueOf(depositDirectDebitScreenUiModel.requestedPrice.length() > 0);
            case 4:
                DirectDebitPageData pageData = depositDirectDebitScreenUiModel.pageData;
                // Compares the requested price with the page's minimum charge. When pageData is
                // null, null is passed in place of the minimum.
                int i = ConversionUtil.parseBigDecimal(depositDirectDebitScreenUiModel.requestedPrice, 7, false).compareTo(ConversionUtil.parseBigDecimal(pageData != null ? pageData.minCharge : null, 7, false));
                // BigDecimal.compareTo gives -1, 0 or 1, so this means price at least the minimum;
                // for example, 500 against a minimum of 500 gives 0, which is true.
                return Boolean.valueOf(i == 1 || i == 0);
            default:
                DirectDebitContract contract = depositDirectDebitScreenUiModel.selectedContract;
                // Compares the requested price with the contract's remaining amount for today.
                // Null is passed when no contract is selected.
                int i2 = ConversionUtil.parseBigDecimal(depositDirectDebitScreenUiModel.requestedPrice, 7, false).compareTo(ConversionUtil.parseBigDecimal(contract != null ? contract.remainingTodayTransactionsAmount : null, 7, false));
                // True when the price is at most the remainder; for example, 700 against 500 gives
                // 1, which is false.
                return Boolean.valueOf(i2 == -1 || i2 == 0);
        }
    }
}
