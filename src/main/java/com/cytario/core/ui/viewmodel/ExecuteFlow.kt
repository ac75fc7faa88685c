package com.cytario.core.ui.viewmodel

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * [BaseViewModel.collectFlow] under the names the bot view models use: [doOnStartLoading] runs
 * when loading starts, [doOnSuccess] gets the result's data, [doOnError] replaces the default
 * error handling and [doOnFailure] runs after it; each also gets [action].
 */
@Suppress("UNCHECKED_CAST")
fun <M : UiModel, S : UiState<M>, A : UiAction, T : BaseDomainModel> BaseViewModel<M, S, A>.executeFlow(
    executeBlockFlow: Flow<DataResult<T>>,
    action: A? = null,
    showLoading: Boolean = true,
    doOnStartLoading: ((A?) -> Unit)? = null,
    doOnError: ((DataResult.Error, A?) -> Unit)? = null,
    doOnFailure: ((DataResult.Error, A?) -> Unit)? = null,
    doOnSuccess: ((T, A?) -> Unit)? = null,
): Job = collectFlow(
    flow = executeBlockFlow,
    action = action,
    showLoading = showLoading,
    onLoading = doOnStartLoading?.let { { it(action) } },
    onError = doOnError?.let { { error -> it(error, action); doOnFailure?.invoke(error, action) } } ?: doOnFailure?.let { onFailure ->
        { error ->
            setState(StickyState.Error(getState().uiModel, error.message, null, action))
            onFailure(error, action)
        }
    },
    onSuccess = doOnSuccess?.let { { result -> it(result.data as T, action) } },
)

/**
 * [BaseViewModel.collectFlow] under the names the markets view models use: [onFailed] gets an error
 * result (else [onExceptionError] gets it as an exception), [onFinished] runs on completion.
 */
fun <M : UiModel, S : UiState<M>, A : UiAction, T : BaseDomainModel> BaseViewModel<M, S, A>.executeFlow(
    flow: Flow<DataResult<T>>,
    action: A? = null,
    showLoading: Boolean = true,
    onLoading: (() -> Unit)? = null,
    onFailed: ((DataResult.Error) -> Unit)? = null,
    onExceptionError: ((Exception) -> Unit)? = null,
    onFinished: (() -> Unit)? = null,
    onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
): Job = collectFlow(
    flow = flow,
    action = action,
    showLoading = showLoading,
    onLoading = onLoading,
    onError = onFailed ?: onExceptionError?.let { { error -> it(Exception(error.message)) } },
    onComplete = onFinished,
    onSuccess = onSuccess,
)
