/*
 * Continuation for createInfinityGridBot: on resume it stores the value, sets the sign bit of
 * label and calls createInfinityGridBot again, passing null and itself.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateInfinityGridBotContinuation(val service: BotsApiServiceImpl, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return service.createInfinityGridBot(null, this)
  }
}
