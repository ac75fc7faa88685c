package com.cytario.core.navigation

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType

// Kind 0 handles a NavResult; any other kind handles a DataResult.Error,
// where a network error goes to onAbort and every other error to onResult.
class ResultHandler(
    private val kind: Int,
    private val onAbort: () -> Unit,
    private val onResult: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Any input that is not a NavResult throws ClassCastException here.
                val result = input as NavResult<*>
                when (result) {
                    is NavResult.Value<*> -> {
                        result.value.let(onResult)
                    }

                    // A canceled navigation reaches only onAbort; onResult is never called.
                    NavResult.Canceled -> {
                        onAbort()
                    }
                }
                // Kind 0 always returns Unit and the other kinds return null.
                return Unit
            }

            else -> {
                // Throws ClassCastException unless the input is a DataResult.Error.
                val error = input as DataResult.Error
                if (error.type == DataResultErrorType.NETWORK_ERROR) {
                    onAbort()
                } else {
                    onResult(error)
                }
                return null
            }
        }
    }
}
