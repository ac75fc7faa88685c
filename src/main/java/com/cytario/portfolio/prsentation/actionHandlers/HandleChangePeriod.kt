/*
 * Reacts to a period change on the portfolio chart: it first records the new period and clears the
 * change rates and fiat chart data, then branches on the period. For periods 3 and above it
 * fetches per-period crypto data in a coroutine on scope. The result goes through
 * proceedWithCompositePeriodicObjects, whose callback writes the chart data, crypto rates and
 * stablecoin value. Below period 3 it also empties the crypto rates and fetches nothing.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.launch

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleChangePeriod(
    cryptoPeriodsUseCase: GetCryptoPeriodsUseCase,
)  {
    mviNamesLazyCb<PortfolioUiContract.Intent.UpdateSelectedPeriod>(
        name = "HandleChangePeriod"
    ) { intent ->

        ifershedState {
            copy(
                changeRate = persistentMapOf(),
                selectedPeriod = intent.period,
                periodFiatChartData = persistentMapOf()
            )
        }

        // Periods 3 and up need fetched data; anything lower falls through to the synchronous
        // clear at the end, so period 2 only clears state.
        if (intent.period >= 3) {
            scope.launch {
                // The second argument maps the period to a count for the use case: 3→1, 4→3, 5→7,
                // 6→30, 7→90, and any other period, such as 8, falls back to 7.
                val cryptoPeriods =
                    cryptoPeriodsUseCase(
                        with(uiState.value.portfolioData?.chartAssets) {
                            // The symbols are the current chart assets' (an empty list when
                            // portfolioData or its chartAssets is null), followed by COIN_USDT,
                            // COIN_ETH and COIN_BTC, so those three are requested every time.
                            OrderedArgs<ChartAsset, String>(
                                ( this
                                    ?.orderedArgs()
                                    ?.symbol().orEmpty() +
                                        persistentListOf(COIN_USDT) +
                                        persistentListOf(COIN_ETH) +
                                        persistentListOf(COIN_BTC))
                                ,
                                answerExtractor = { it }
                            )
                        },
                        mapOf(
                            3 to 1,
                            4 to 3,
                            5 to 7,
                            6 to 30,
                            7 to 90,
                        )[intent.period] ?: 7
                    )

                // Writes the result only while selectedPeriod still matches the period this request
                // was made for.
                cryptoPeriods.onSuccess {
                    // Each returned item is converted with toCompositePeriodicObject before the
                    // callback hands back chart data, crypto rates and the stablecoin value.
                    proceedWithCompositePeriodicObjects(it.map { it.toCompositePeriodicObject() },
                        onPeriodicChartData = { chartData, _cryptoRate, _stablecoinToman ->
                            ifershedState {
                                if (selectedPeriod != intent.period) this else copy(
                                    periodFiatChartData = chartData.toPersistentMap(),
                                    _cryptoRate = _cryptoRate.toPersistentMap(),
                                    changeRate = persistentMapOf(),
                                    _stablecoinToman = _stablecoinToman,
                                    selectedPeriod = intent.period
                                )
                            }
                        }
                    )
                }

                // A failed request leaves the fields cleared above empty and passes the error to
                // handleError with both other arguments null.
                cryptoPeriods.onFailure {
                    handleError(it,
                        null,
                        null
                    )
                }

            }
            // Skips the clear below, which would empty _cryptoRate for a period whose data is
            // still loading.
            return@mviNamesLazyCb
        }

        // Below period 3 the crypto rates are emptied as well, since no fetch will refill them.
        ifershedState {
            copy(
                selectedPeriod = intent.period,
                _cryptoRate = persistentMapOf(),
                changeRate = persistentMapOf(),
                periodFiatChartData = persistentMapOf()
            )
        }
    }
}
