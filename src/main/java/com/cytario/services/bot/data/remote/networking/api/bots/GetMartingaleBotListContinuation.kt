/*
 * Continuation for getMartingaleBotList: on resume it stores the value, sets label's sign bit and
 * calls getMartingaleBotList with 0, false, two nulls and itself; page and flag stay unchanged.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetMartingaleBotListContinuation(val service: BotsApiServiceImpl, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var page: Int = 0
  var flag: Boolean = false
  var result: Any? = null
  var label: Int = 0
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return service.getMartingaleBotList(0, false, null, null, this)
  }
}
