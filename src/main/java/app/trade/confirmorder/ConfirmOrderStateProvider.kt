/*
 * Builds the sticky success state for the confirm order screen with the button in either a loading
 * or a content state. The view model's current stickyState.data is read each time the provider is
 * invoked. When that data is null, the success wraps null. The Buy and Sell kinds produce
 * identical models; only Loading versus Content changes the result.
 */
package app.trade.confirmorder

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiModel
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenViewModel

class ConfirmOrderStateProvider(private val viewModel: ConfirmOrderScreenViewModel, private val kind: Kind) : (() -> StickyState.Success<ConfirmOrderScreenUiModel?>) {
    enum class Kind { BuyLoading, BuyContent, SellLoading, SellContent }

    /**
     * The new model sets only buttonViewState. Its other fields take their constructor defaults
     * and are not copied from the existing data.
     */
    override fun invoke(): StickyState.Success<ConfirmOrderScreenUiModel?> {
        return when (kind) {
            Kind.BuyLoading -> StickyState.Success(
                if (viewModel.stickyState.data != null) {
                    ConfirmOrderScreenUiModel(
                        buttonViewState = ViewState.Loading
                    )
                } else {
                    // With no data yet, no model is created, so a button state is never shown
                    // before the first content.
                    null
                }
            )
            Kind.BuyContent -> StickyState.Success(
                if (viewModel.stickyState.data != null) {
                    ConfirmOrderScreenUiModel(
                        buttonViewState = ViewState.Content
                    )
                } else {
                    null
                }
            )
            Kind.SellLoading -> StickyState.Success(
                if (viewModel.stickyState.data != null) {
                    ConfirmOrderScreenUiModel(
                        buttonViewState = ViewState.Loading
                    )
                } else {
                    null
                }
            )
            Kind.SellContent -> StickyState.Success(
                if (viewModel.stickyState.data != null) {
                    ConfirmOrderScreenUiModel(
                        buttonViewState = ViewState.Content
                    )
                } else {
                    null
                }
            )
        }
    }
}
