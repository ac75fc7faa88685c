/*
 * Runs one of four actions for the direct debit calculation detail bottom sheet, chosen by kind.
 * Kind 0 sends Dismiss to the sheet's view model. Kinds 1 and 2 first make the sheet controller
 * visible, then return the current UI model, copied with a loading or a content view state, inside
 * a StickyState.Success. Any other kind passes HandlePayment to a callback target. Kinds 0 and 3
 * return Unit, while kinds 1 and 2 return the new state. The target must be the view model for
 * kinds 0 to 2 and a Function1 otherwise.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalculateDirectDebitDetailActions implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Object target;

    public CalculateDirectDebitDetailActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalculateDirectDebitDetailBottomSheetViewModel) obj).onAction(CalculateDirectDebitDetailBottomSheetUiActions.Dismiss.INSTANCE);
                break;
            case 1:
                ((CalculateDirectDebitDetailBottomSheetViewModel) obj).sheetController.visibleState.setValue(Boolean.TRUE);
                CalculateDirectDebitDetailBottomSheetUiModel calculateDirectDebitDetailBottomSheetUiModel = (CalculateDirectDebitDetailBottomSheetUiModel) ((CalculateDirectDebitDetailBottomSheetViewModel) obj).uiState().getUiModel();
                // With no current model there is nothing to copy, so Success wraps null.
                if (calculateDirectDebitDetailBottomSheetUiModel != null) {
                    // Mask 15 keeps the four leading fields passed as null, so only the view state
                    // becomes loading.
                    calculateDirectDebitDetailBottomSheetUiModel = CalculateDirectDebitDetailBottomSheetUiModel.copy$default(calculateDirectDebitDetailBottomSheetUiModel, null, null, null, null, ViewState.Loading.INSTANCE, 15);
                }
                return new StickyState.Success(calculateDirectDebitDetailBottomSheetUiModel);
            case 2:
                ((CalculateDirectDebitDetailBottomSheetViewModel) obj).sheetController.visibleState.setValue(Boolean.TRUE);
                CalculateDirectDebitDetailBottomSheetUiModel calculateDirectDebitDetailBottomSheetUiModel2 = (CalculateDirectDebitDetailBottomSheetUiModel) ((CalculateDirectDebitDetailBottomSheetViewModel) obj).uiState().getUiModel();
                if (calculateDirectDebitDetailBottomSheetUiModel2 != null) {
                    // Follows the same null rule and mask as kind 1, but the view state becomes
                    // content.
                    calculateDirectDebitDetailBottomSheetUiModel2 = CalculateDirectDebitDetailBottomSheetUiModel.copy$default(calculateDirectDebitDetailBottomSheetUiModel2, null, null, null, null, ViewState.Content.INSTANCE, 15);
                }
                return new StickyState.Success(calculateDirectDebitDetailBottomSheetUiModel2);
            default:
                ((Function1) obj).invoke(CalculateDirectDebitDetailBottomSheetUiActions.HandlePayment.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
