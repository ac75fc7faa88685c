/*
 * Continuation for getSmartRebalanceBotUserAssets: on resume it stores the value, sets label's
 * sign bit and calls getSmartRebalanceBotUserAssets with three nulls and itself; savedInt stays
 * unchanged.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetSmartRebalanceBotUserAssetsContinuation(val service: BotsApiServiceImpl, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var savedInt = 0
  var result: Any? = null
  var label: Int = 0
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return service.getSmartRebalanceBotUserAssets(null, null, null, this)
  }
}
