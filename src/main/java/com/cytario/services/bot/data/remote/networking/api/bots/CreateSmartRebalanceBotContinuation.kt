/*
 * Continuation for createSmartRebalanceBot: on resume it stores the value, sets label's sign bit
 * and calls createSmartRebalanceBot with null and itself; invokeSuspend leaves savedInt unchanged.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateSmartRebalanceBotContinuation(val service: BotsApiServiceImpl, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var savedInt = 0
  var result: Any? = null
  var label: Int = 0
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return service.createSmartRebalanceBot(null, this)
  }
}
