/*
 * Marks which side, from or to, the coin picker is filling.
 */
package com.cytario.pages.presentation.calculator

import androidx.compose.runtime.Stable

@Stable
sealed interface CoinType {
    data object FromCoin : CoinType

    data object ToCoin : CoinType

}
