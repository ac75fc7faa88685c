/*
 * Runs the VPN check for the buy and sell screen and turns its outcome into screen output. The
 * onEmit handler sends SuccessCheckerVPN as a UI event, a true result raises a feedback effect,
 * and a failure is reported to analytics as a performance event. The launched job is kept in
 * convertJob until it completes.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.usecase.CheckVpnUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel

internal fun BuyAndSellScreenViewModel.checkVpn(
    analyticsRepository: AnalyticsRepositoryImpl,
    action: BuyAndSellScreenUiActions,
    checkVpnUseCase: CheckVpnUseCase,

    ) {
    // Before the check runs, onStart replaces the screen state with StickyState.Loading, even
    // though showLoading is false.
    launchOnViewModel(
        checkVpnUseCase.get(),
        onStart = {
            setState { StickyState.Loading() }
        },
        action = action,
        showLoading = false,
        onEmit = { _uiEvent.emit(BuyAndSellUiEvents.SuccessCheckerVPN) },
        onError = {
            onPerformance(analyticsRepository, AnalyticsEvent.OTC.VPNChecker)
        },
        onSuccess = {
            if (it) {
                // Only a true result shows this feedback, with a support button and a dismiss
                // button. A false result leaves the screen as it is.
                emitEffect(
                    BuyAndSellScreenSideEffect.FeedbackErrorError(
                        title = StringRes(R.string.title_activate_internaional_vpn),
                        description = StringRes(R.string.message_use_currency_exchange_by_international_vpn_otc),
                        imageResource = R.drawable.ic_otc,
                        btnResource = R.string.label_support,
                        btnResourceDismiss = R.string.label_text_ok_card
                    )
                )
            }
        }
    ).also {
        // convertJob holds this job so other code of the view model can reach it. The completion
        // handler below clears the field.
        convertJob = it
    }.also { job ->
        job.invokeOnCompletion {
            // This only resets the field while it still refers to this job. A job stored in
            // convertJob since is left in place.
            if (convertJob === job) convertJob = null
        }
    }
}
