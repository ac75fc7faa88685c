/*
 * Resumes DepositApiServiceImpl.processCashWithdraw: invokeSuspend saves the Result, marks the top
 * flag bit and hands itself back to the method.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.api

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessCashWithdrawContinuation(
    internal val service: DepositApiServiceImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    internal var label = 0
    internal var result: Any? = null
    internal var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        // Returns the method's own return value directly, with null as the first argument.
        return service.processCashWithdraw(null, this)
    }
}
