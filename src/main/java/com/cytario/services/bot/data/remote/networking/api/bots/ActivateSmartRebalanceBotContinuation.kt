/*
 * Runs the activate request for one smart-rebalance bot as a two-step resumable state machine.
 * First it executes an HTTP statement built for the bot's activate path, then it reads the
 * response body as ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>. label picks the
 * step each time invokeSuspend is entered. Either step may return COROUTINE_SUSPENDED, and a later
 * resume re-enters invokeSuspend carrying that step's value.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import androidx.constraintlayout.core.widgets.a_2
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpersKt
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Holds the state of the suspending call that activates a smart-rebalance bot. label records which
 * step to resume at, result holds the last resumed value, and savedInt carries a local value
 * across suspensions. botId is the bot to activate.
 */
internal class ActivateSmartRebalanceBotContinuation(val service: BotsApiServiceImpl, val botId: String, completion: ContinuationImpl?): ContinuationImpl(completion) {
  var savedInt: Int = 0
  var result: Any? = null
  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit and then subtracting it leaves label at its stored value, and because
    // the test below sees the bit just set, continuation is this object.
    val flaggedLabel = this.label or Integer.MIN_VALUE
    this.label = flaggedLabel
    val continuation: ActivateSmartRebalanceBotContinuation
    if ((flaggedLabel and Integer.MIN_VALUE) != 0) {
      this.label = flaggedLabel - Integer.MIN_VALUE
      continuation = this
    } else {
      continuation = ActivateSmartRebalanceBotContinuation(service, botId, this)
    }
    var value = continuation.result
    val suspended = COROUTINE_SUSPENDED
    var savedInt: Int
    // Label 0 is the first entry, 1 means the HTTP call has produced a response, 2 means the body
    // has been read; any other label throws.
    when (continuation.label) {
      0 -> {
        // Example: with botId "42" the request path ends in /smart-rebalance/42/activate.
        val client = service.client
        // The placeholder is filled with the id of the bot to activate.
        val builder = ConfirmOtpHelpersKt.createRequestBuilder(
          "https://trading-bots.example/api/v1/bots/smart-rebalance/botId/activate".replace("botId", botId))
        val statement: HttpStatement = a_2.h(builder, HttpMethod.b, builder, client)
        savedInt = 0
        continuation.savedInt = 0
        // label must be 1 before execute starts so that, if execute suspends, the resume lands in
        // branch 1 and goes on to the body read.
        continuation.label = 1
        val execute: suspend () -> Any? = { statement.execute() }
        value = execute.startCoroutineUninterceptedOrReturn(continuation)
        if (value === suspended) {
          return suspended
        }
      }
      // On this resume the response arrives as value, so only savedInt needs restoring before
      // falling through to the body read.
      1 -> savedInt = continuation.savedInt
      2 -> return value as ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // value is the HttpResponse here whether it came straight from branch 0 or arrived through a
    // resume into branch 1.
    val call = (value as HttpResponse).call
    val kClass = ApiServiceJson::class
    var type: KType? = null
    // If typeOf throws, the exception is swallowed, type stays null and TypeInfo carries only the
    // class.
    try {
      type = typeOf<ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>>()
    } catch (e: Throwable) {
    }
    val info = TypeInfo(kClass, type)
    continuation.savedInt = savedInt
    // label is set to 2 before the body read so that a suspended read resumes in branch 2, which
    // returns the body as it is.
    continuation.label = 2
    val readBody: suspend () -> Any? = { call.bodyNullable(info) }
    value = readBody.startCoroutineUninterceptedOrReturn(continuation)
    if (value === suspended) {
      return suspended
    }
    return value as ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>
  }
}
