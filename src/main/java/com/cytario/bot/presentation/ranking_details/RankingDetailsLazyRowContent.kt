/*
 * Emits the rows of a lazy list for one ranked bot's details. Type index 0 gets six fixed detail
 * rows, indexed 0 to 5. Any other index gets a header row and then one row per smart-rebalance
 * asset.
 */
package com.cytario.bot.presentation.ranking_details

import androidx.compose.foundation.lazy.LazyListScope
import bot.rating.ui.ProfitableBotItemContent
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails

fun LazyListScope.RankingDetailsLazyRowContent(
    selectedTypeIndex: Int,
    profitableBotDetails: ProfitableBotDetails<*>,
) {
    // Only 0 picks the fixed rows; every other value, negative ones included, falls to the asset
    // branch.
    when (selectedTypeIndex) {
        0 -> {
            item {
                ProfitableBotDetailsItem(0, profitableBotDetails)
            }

            item {
                ProfitableBotDetailsItem(1, profitableBotDetails)
            }

            item {
                ProfitableBotDetailsItem(2, profitableBotDetails)
            }

            item {
                ProfitableBotDetailsItem(3, profitableBotDetails)
            }

            item {
                ProfitableBotDetailsItem(4, profitableBotDetails)
            }

            item {
                ProfitableBotDetailsItem(5, profitableBotDetails)
            }
        }

        else -> {
            item {
                RankingDetailsItem(2)
            }

            (profitableBotDetails.botDetail as SmartRebalanceProfitableDetails?)?.assets?.let { asset ->
                asset.forEachIndexed { index, value ->
                    item {
                        // Each asset row gets its position and the whole asset list. A null detail
                        // or a null asset list leaves only the header row.
                        ProfitableBotItemContent(
                            remainingColumnIndex = index,
                            lastItemContent = asset,
                            item = value
                        )
                    }
                }
            }
        }
    }
}
