/*
 * Builds a StickyState.Success from the buy-and-sell view model's current data, with view states
 * derived from a captured UI model. Each invoke reads getUiState().getData() anew; when that is
 * null, the Success holds null instead of a model. Both classId branches run identical code, so
 * the selector does not change the result.
 */
package app.trade.buysell;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel;
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel;

import kotlin.jvm.functions.Function0;

public final class BuyAndSellStateFactory implements Function0 {
    public final int classId;
    /**
     * Supplies only the validation and error flags; the copied fields come from the view model's
     * data, so the two models can differ.
     */
    public final BuyAndSellScreenUiModel $uiModel;
    public final BuyAndSellScreenViewModel $viewModel;

    public BuyAndSellStateFactory(BuyAndSellScreenViewModel buyAndSellScreenViewModel, BuyAndSellScreenUiModel buyAndSellScreenUiModel, int i) {
        this.classId = i;
        this.$viewModel = buyAndSellScreenViewModel;
        this.$uiModel = buyAndSellScreenUiModel;
    }

    @Override
    public final Object invoke() {
        BuyAndSellScreenUiModel updated;
        switch (this.classId) {
            case 0:
                BuyAndSellScreenUiModel current = (BuyAndSellScreenUiModel) this.$viewModel.getUiState().getData();
                if (current != null) {
                    BuyAndSellScreenUiModel buyAndSellScreenUiModel = this.$uiModel;
                    // This ViewState is Disabled only when validation is enabled and there is an
                    // input or limit error. For example, validationEnabled true, hasInputError
                    // false and hasLimitError true gives Disabled, while validationEnabled false
                    // gives Content and, through short-circuiting, skips both error checks. Four
                    // further ViewState positions are set to Content and 0.0F is passed for the
                    // float parameter.
                    updated = BuyAndSellScreenUiModel.copy$default(current, null, false, null, null, null, null, null, null, null, false, buyAndSellScreenUiModel.validationEnabled && (buyAndSellScreenUiModel.hasInputError() || buyAndSellScreenUiModel.hasLimitError()) ? ViewState.Disabled.INSTANCE : ViewState.Content.INSTANCE, null, null, null, ViewState.Content.INSTANCE, ViewState.Content.INSTANCE, null, ViewState.Content.INSTANCE, 0.0F, null, null, null, null, false, 16595967);
                } else {
                    updated = null;
                }
                return new StickyState.Success<>(updated);
            default:
                // Same steps as case 0, including the null check and the disabled-state rule.
                BuyAndSellScreenUiModel latest = (BuyAndSellScreenUiModel) this.$viewModel.getUiState().getData();
                if (latest != null) {
                    BuyAndSellScreenUiModel buyAndSellScreenUiModel2 = this.$uiModel;
                    updated = BuyAndSellScreenUiModel.copy$default(latest, null, false, null, null, null, null, null, null, null, false, buyAndSellScreenUiModel2.validationEnabled && (buyAndSellScreenUiModel2.hasInputError() || buyAndSellScreenUiModel2.hasLimitError()) ? ViewState.Disabled.INSTANCE : ViewState.Content.INSTANCE, null, null, null, ViewState.Content.INSTANCE, ViewState.Content.INSTANCE, null, ViewState.Content.INSTANCE, 0.0F, null, null, null, null, false, 16595967);
                } else {
                    updated = null;
                }
                return new StickyState.Success<>(updated);
        }
    }
}
