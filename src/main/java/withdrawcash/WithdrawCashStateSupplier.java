/*
 * Supplies withdraw-cash screen state changes as a no-argument function whose behavior is fixed by
 * a case index given at construction. Each call to invoke reads the view model's current UI model;
 * indexes 0 to 4 build and return a new StickyState for the caller to apply, while the rest write
 * a message into the model through updateUiModel themselves and return Unit. A null current model
 * is carried through as null rather than rejected.
 */
package withdrawcash;

import com.cytario.core.domain.UiText;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.core.ui.viewmodel.UiModel;
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiModel;
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenViewModel;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawCashStateSupplier implements Function0 {
    /**
     * Chooses the branch taken in invoke; being final, one instance always yields the same kind of
     * change.
     */
    public final int caseIndex;
    /**
     * Source of the current state read on every call, and the target of updateUiModel in cases 5,
     * 6 and default.
     */
    public final WithdrawCashScreenViewModel viewModel;

    public WithdrawCashStateSupplier(WithdrawCashScreenViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    // Each case index is a separate state change of the withdraw-cash screen.
    @Override
    public final Object invoke() {
        UiText.StringResource stringResource;
        WithdrawCashScreenUiModel updatedModel;
        // Cases 0 to 4 only build a state and leave applying it to the caller; any index outside 0
        // to 6, negatives included, falls to default.
        switch (this.caseIndex) {
            case 0:
                UiModel uiModel = this.viewModel.getCurrentState().getUiModel();
                // The model is passed on uncast, so this case does no check against
                // WithdrawCashScreenUiModel.
                return new StickyState.Loading<>(uiModel);
            case 1:
                WithdrawCashScreenUiModel currentModel = (WithdrawCashScreenUiModel) this.viewModel.getCurrentState().getUiModel();
                if (currentModel != null) {
                    ViewState.Disabled disabled = ViewState.Disabled.instance;
                    // The cleared bits of 4047 (bits 4, 5 and 12) match the fifth, sixth and
                    // thirteenth arguments, the only ones given values: Loading for the first,
                    // Disabled for the other two.
                    updatedModel = WithdrawCashScreenUiModel.copy(currentModel, null, false, null, null, ViewState.Loading.instance, disabled, false, null, null, null, null, null, disabled, 4047);
                } else {
                    updatedModel = null;
                }
                return new StickyState.Success<>(updatedModel);
            case 2:
                WithdrawCashScreenUiModel contentModel = (WithdrawCashScreenUiModel) this.viewModel.getCurrentState().getUiModel();
                if (contentModel != null) {
                    ViewState.Content content = ViewState.Content.instance;
                    // Same three positions and mask as case 1, but all set to Content, reversing
                    // case 1's Loading and Disabled values.
                    updatedModel = WithdrawCashScreenUiModel.copy(contentModel, null, false, null, null, content, content, false, null, null, null, null, null, content, 4047);
                } else {
                    updatedModel = null;
                }
                return new StickyState.Success<>(updatedModel);
            case 3:
                WithdrawCashScreenUiModel loadingModel = (WithdrawCashScreenUiModel) this.viewModel.getCurrentState().getUiModel();
                if (loadingModel != null) {
                    // 8175 is 8191 minus 16, clearing only bit 4, so only the fifth argument is
                    // supplied; cases 3 and 4 switch that one field between Loading and Content.
                    updatedModel = WithdrawCashScreenUiModel.copy(loadingModel, null, false, null, null, ViewState.Loading.instance, null, false, null, null, null, null, null, null, 8175);
                } else {
                    updatedModel = null;
                }
                return new StickyState.Success<>(updatedModel);
            case 4:
                WithdrawCashScreenUiModel loadedModel = (WithdrawCashScreenUiModel) this.viewModel.getCurrentState().getUiModel();
                if (loadedModel != null) {
                    updatedModel = WithdrawCashScreenUiModel.copy(loadedModel, null, false, null, null, ViewState.Content.instance, null, false, null, null, null, null, null, null, 8175);
                } else {
                    updatedModel = null;
                }
                return new StickyState.Success<>(updatedModel);
            case 5:
                WithdrawCashScreenViewModel cardViewModel = this.viewModel;
                WithdrawCashScreenUiModel cardModel = (WithdrawCashScreenUiModel) cardViewModel.getCurrentState().getUiModel();
                if (cardModel != null) {
                    stringResource = new UiText.StringResource(R.string.chooseYourBankCard, null, 6);
                    // 6143 is 8191 minus 2048, clearing only bit 11, which matches the twelfth
                    // argument carrying the error info.
                    updatedModel = WithdrawCashScreenUiModel.copy(cardModel, null, false, null, null, null, null, false, null, null, null, null, new InfoType.Error(stringResource), null, 6143);
                } else {
                    updatedModel = null;
                }
                // Called even when the model was null, in which case null is handed to
                // updateUiModel.
                cardViewModel.updateUiModel(updatedModel);
                return Unit.INSTANCE;
            case 6:
                WithdrawCashScreenViewModel amountViewModel = this.viewModel;
                WithdrawCashScreenUiModel amountModel = (WithdrawCashScreenUiModel) amountViewModel.getCurrentState().getUiModel();
                if (amountModel != null) {
                    stringResource = new UiText.StringResource(R.string.enterRequestedAmount, null, 6);
                    // 8063 clears only bit 7, the eighth argument; the default branch fills the
                    // same slot with the low-balance text, so the two messages replace each other.
                    updatedModel = WithdrawCashScreenUiModel.copy(amountModel, null, false, null, null, null, null, false, stringResource, null, null, null, null, null, 8063);
                } else {
                    updatedModel = null;
                }
                amountViewModel.updateUiModel(updatedModel);
                return Unit.INSTANCE;
            default:
                WithdrawCashScreenViewModel balanceViewModel = this.viewModel;
                WithdrawCashScreenUiModel balanceModel = (WithdrawCashScreenUiModel) balanceViewModel.getCurrentState().getUiModel();
                if (balanceModel != null) {
                    stringResource = new UiText.StringResource(R.string.yourRialBalanceIsLow, null, 6);
                    updatedModel = WithdrawCashScreenUiModel.copy(balanceModel, null, false, null, null, null, null, false, stringResource, null, null, null, null, null, 8063);
                } else {
                    updatedModel = null;
                }
                balanceViewModel.updateUiModel(updatedModel);
                return Unit.INSTANCE;
        }
    }
}
