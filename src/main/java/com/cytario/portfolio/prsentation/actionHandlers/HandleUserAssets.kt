/*
 * Starts one long-lived collection of the user's assets and keeps its Job in state. Later
 * ObserveUserAssets intents return early while that Job is set. Each emitted asset list is reduced
 * to the assets with a positive available balance, one per symbol, and written as
 * userAssetSymbols.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleUserAssets() {
    mviNamesCb<PortfolioUiContract.Intent.ObserveUserAssets>(
        name = "HandleUserAssets"
    ) {

        // Guards against a second collector for as long as a Job is stored in getUserAssetsJob.
        if (_coInnerState.value.getUserAssetsJob.isNotNull())
            return@mviNamesCb

        fun requestUserAssets(): Job {
                return getMyAssetsUseCase()
                    .map {
                        // Balances BTC 0.5, BTC 0.1 and ETH 0 give [BTC]: ETH fails the positive
                        // filter and distinctBy keeps the first BTC asset.
                        ifershedState {
                            copy(
                                userAssetSymbols = it
                                    .filter { it.availableBalance.value > BigDecimal.ZERO }
                                    .map { it.asset }
                                    .distinctBy { it.symbol }
                                    .toPersistentList()
                            )
                        }
                    }
                    .catch {
                        // Errors are logged and passed to proceed with a null asset; the
                        // collection ends after catch.
                        logD(it)
                        proceed(
                            asset = null,
                            message = "Error getting user assets."
                        )
                    }
                    .flowOn(Default)
                    .launchIn(scope)
            }

        ifershedState {
            copy(getUserAssetsJob = requestUserAssets())
        }

    }
}
