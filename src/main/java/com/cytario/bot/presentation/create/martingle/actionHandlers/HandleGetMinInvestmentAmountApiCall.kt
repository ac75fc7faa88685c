package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.orPlaceholder

/**
 * Fetches the minimum investment for the current pair, iteration count and purchase factor without
 * a loading indicator.
 */
fun CreateMartingaleViewModel.handleGetMinInvestmentAmountApiCall(
    step: String,
    ratio: String,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Cancels the request still in flight, so a slow older response cannot overwrite the value for
    // the latest inputs.
    if (getJob.isActive) getJob.cancel()

    // A missing market gives placeholder symbols, and the request is still sent.
    val baseCoinSymbol =
        getContentUiModel<CreateMartingaleUiModel>()?.marketDetails?.market?.baseCoin?.symbol.orPlaceholder()
    val quoteCoinSymbol =
        getContentUiModel<CreateMartingaleUiModel>()?.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder()

    // The new job is kept so the next call can cancel it.
    getJob = handleRequest(
        request = getMinInvestmentAmountUseCase.getMinInvestmentAmount(
            request = GetMinInvestmentAmountRequest.Martingale(
                pair = baseCoinSymbol,
                coin = quoteCoinSymbol,
                iterationCount = step,
                purchaseFactor = ratio
            )
        ),
        onError = { backendError ->
            copy(
                formFieldHasError = true,
            )
        },
        onException = {
            copy(
                infoAmountState = InfoType.Error(UiText.DynamicString(it.message.orPlaceholder())),
            )
        },
        onSuccess = { minInvestmentAmountResponse ->
            copy(
                minInvestmentAmount = minInvestmentAmountResponse.data?.readableString.orEmpty(),
                formFieldHasError = false,
            )
        },
        showLoading = false,
        reLoadAction = null,
        removeContentOnLoading = false,
        onLoading = {
            copy(
                formFieldHasError = false,
            )
        }
    )
}
