/*
 * Continuation for getSmartRebalanceBotList: on resume it stores the value, sets label's sign bit
 * and calls getSmartRebalanceBotList with false, three nulls and itself; flag stays unchanged.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetSmartRebalanceBotListContinuation(val service: BotsApiServiceImpl, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var flag: Boolean = false
  var result: Any? = null
  var label: Int = 0
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return service.getSmartRebalanceBotList(false, null, null, null, this)
  }
}
