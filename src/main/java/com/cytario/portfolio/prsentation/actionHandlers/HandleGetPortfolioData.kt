/*
 * Loads the portfolio and the user's profile for a GetPortfolioData intent, passing its
 * forceRefresh flag to the portfolio use case. Each load marks its own UI state Loading and sets
 * it back to Idle on success or failure. The portfolio's chart assets, minus COIN_USDT, are then
 * turned into composite periodic objects. Their chart data, crypto rates and stablecoin value
 * reach state through a callback.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleGetPortfolioData(
    portfolioUseCase: GetPortfolioAssetsUseCase,
)  {

    mviNamesLazyCb<PortfolioUiContract.Intent.GetPortfolioData>(
        name = "HandleGetPortfolioData"
    ) { intent ->

        val forceRefresh = intent.forceRefresh

        fun getPortfolioAssets() {

            ifershedState {
                copy(
                    portfolioDataUiState = UiState.Loading,
                )
            }

            portfolioUseCase(GetPortfolioAssets.Args(forceRefresh)).map { portfolioData ->
                ifershedState {
                    // showLabels is true only for 4 to 30 chart assets inclusive; 3 or 31 assets
                    // give false.
                    copy(
                        portfolioData = portfolioData,
                        redirectGateways = portfolioData.gateways,
                        defaultPresent = portfolioData.defaultPresent,
                        portfolioDataUiState = UiState.Idle,
                        showLabels = portfolioData.chartAssets.size in 4..30
                    )
                }
                // USDT is dropped here, while the period-change request appends it to the symbols
                // it asks for.
                proceedWithCompositePeriodicObjects(
                    dataArray = portfolioData
                        .chartAssets.filter { it.symbol != COIN_USDT }
                        .map { it.toCompositePeriodicObject() }
                        .toImmutableList(),
                    onPeriodicChartData = { map, cryptoRate, stablecoinToman ->
                    ifershedState {
                            copy(
                                periodFiatChartData = map.toPersistentMap(),
                                _cryptoRate = cryptoRate.toPersistentMap(),
                                changeRate = persistentMapOf(),
                                _stablecoinToman = stablecoinToman
                            )
                        }
                    }
                )
            }.onFailure {
                // Idle is restored before handleError, so the loading state does not outlive the
                // failure; an error that is not recoverable also emits ServerError.
                ifershedState { copy(portfolioDataUiState = UiState.Idle) }
                handleError(it, ifUnknownErrorMessage = "Error getting portfolio data.",
                    ifNotRecoverableByDebug = {
                        coInnerState.labels.emit(PortfolioUiContract.Label.ServerError)
                    }
                )
            }
        }

        fun profile() {
            ifershedState {
                copy(
                    profileDataUiState = UiState.Loading,
                )
            }
            getProfileUseCase().map {
                ifershedState {
                    copy(
                        profileDataUiState = UiState.Idle,
                        isUserVerified = it.isVerifiedUser
                    )
                }
            }.onFailure {
                ifershedState { copy(profileDataUiState = UiState.Idle) }
                // Profile failures pass no message and no callback, so no ServerError label is
                // emitted for them.
                handleError(it, null, null)
            }
        }

        getPortfolioAssets()
        // Runs after getPortfolioAssets() returns; the two loads keep separate UI state fields.
        profile()
    }
}
