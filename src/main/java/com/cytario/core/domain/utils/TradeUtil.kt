/*
 * Keeps the current buy-or-sell arguments in a state flow, next to a separate event stream;
 * updateArgs replaces the arguments.
 */
package com.cytario.core.domain.utils

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.buyAndSell.BuyAndSellArg

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

class TradeUtil {
  /**
   * Starts on buy, with no coin selected.
   */
  val argsState = MutableStateFlow(BuyAndSellArg(isBuy = true, coin = null))
  val mutableEvents = MutableSharedFlow<BuyAndSellArg>()

  val events = mutableEvents.asSharedFlow()
  var active = true


  /**
   * Leaving out coin keeps the current coin, so updateArgs(false) switches to sell and keeps the
   * selected coin.
   */
  fun updateArgs(isBuy: Boolean, coin: BaseCoin? = argsState.value.coin) {
    active = false
    argsState.update {
      BuyAndSellArg(isBuy = isBuy, coin = coin)
    }
  }
}
