/*
 * Draws one row of a coin list as a function object that the list calls with an index and an
 * untyped item. The itemType fixed at construction picks which coin entity the item is cast to and
 * which row composable draws it. A row counts as selected when its symbol equals currentCoinCode,
 * and a click on any row hands the coin to onCoinClicked. The index is not used.
 */
package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.runtime.Composable
import com.cytario.reminder.presentation.component.list_item.CoinListItem
import com.cytario.services.dual_investment.domain.entity.Coin

class CoinListItemContent(
    private val itemType: Int,
    private val currentCoinCode: String,
    private val onCoinClicked: (Any) -> Unit
) : @Composable (Int, Any) -> Unit {

    @Composable
    override fun invoke(index: Int, item: Any) {
        // 0: dual investment coins, 1: reminder coins, anything else: trade coins
        when(itemType) {
            0 -> {
                // The item must be the entity that matches itemType; any other object makes this
                // cast throw ClassCastException.
                val coin = item as Coin
                val isSelected = currentCoinCode == coin.symbol
                InvestmentCoinsListItem(
                    item = coin,
                    isSelected = isSelected,
                    onItemClicked = { onCoinClicked(it) }
                )
            }
            1 -> {
                val coin = item as com.cytario.services.lite.otc.domain.entity.Coin
                val isSelected = currentCoinCode == coin.symbol
                CoinListItem(null, coin, isSelected) { onCoinClicked(coin) }
            }
            else -> {
                val coin = item as com.cytario.services.lite.otc.domain.entity.Coin
                val isSelected = currentCoinCode == coin.symbol
                com.cytario.trade.presentation.lite.component.list_item.CoinListItem(null, coin, isSelected) {
                    onCoinClicked(coin)
                }
            }
        }
    }
}
