/*
 * Resumes DepositApiServiceImpl.getDirectDebitContractList, saving each Result, setting the top
 * bit of resultFlags and calling the method again with false and this continuation.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.api

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetDirectDebitContractListContinuation(
    internal val service: DepositApiServiceImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    internal var label = 0
    internal var result: Any? = null
    internal var resultFlags = 0
    internal var flag = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        // The Boolean argument is false on every resume.
        return service.getDirectDebitContractList(false, this)
    }
}
