/*
 * Checks whether a coin pair in a section needs a high-risk warning and opens the warning dialog
 * when it does. A pair already recorded ends the job at once. Otherwise the warning flow is
 * collected without a loading indicator and the pair is recorded. When the warning is risky and
 * the caller is active, onAccepted runs and then a navigation carrying the popup text is emitted.
 * The returned job lets the caller cancel a stale check.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun BaseViewModel<*, *, *>.collectCheckForCoinRiskWarning(
    isActive: () -> Boolean,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    section: CoinRiskWarningSection,
    getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
    onAccepted: (() -> Unit)? = null,
): Job = viewModelScope.launch {
    // Recorded pairs skip the fetch entirely, so this function does not show the warning twice for
    // the same pair and section.
    if (hasHighRiskAlertItemUseCase(baseCoinSymbol, quoteCoinSymbol, section).not()) {
        // The collection runs on its own job; it is joined and cancelled with the job returned
        // here, so a check cancelled for a newer pair opens no warning for the old one.
        collectFlow(
            getCoinRiskWarningUseCase(baseCoinSymbol, quoteCoinSymbol, section),
            showLoading = false,
            onSuccess = { result ->
                val coinRiskWarning = (result as DataResult.Success<*>).data as CoinRiskWarning?

                if (coinRiskWarning != null) {
                    // A null risky flag counts as not risky.
                    val shouldNavigate = coinRiskWarning.risky == true

                    // An active warning is only recorded as shown while the caller is still active
                    viewModelScope.launch {
                        // A non-risky result is always recorded. A risky one is recorded only
                        // while the caller is active, so a warning that could not be shown is
                        // fetched again on a later check.
                        if (shouldNavigate.not() || isActive()) {
                            try {
                                // This write runs in its own coroutine, so the navigation below
                                // does not wait for it.
                                addHighRiskAlertItemUseCase(baseCoinSymbol, quoteCoinSymbol, section)
                            } catch (e: Exception) {
                                // A failed write is reported and swallowed, and the pair stays
                                // unrecorded for the next check.
                                e.reportException()
                            }
                        }
                    }

                    // isActive is read again here, apart from the read inside the recording
                    // coroutine, so the two decisions can differ if the state changes between
                    // them.
                    if (shouldNavigate && isActive()) {
                        onAccepted?.invoke()

                        // A missing popup description becomes an empty message instead of
                        // preventing the dialog from opening.
                        emitLooseState(
                            LooseState.Navigation(
                                NavRoutes.CoreDestination.CoinRiskWarningDialogRoute(
                                    message = coinRiskWarning.riskyPopup?.description.orEmpty(),
                                ),
                            ),
                        )
                    }
                }
            },
        ).let { collection -> try { collection.join() } finally { collection.cancel() } }
    }
}
