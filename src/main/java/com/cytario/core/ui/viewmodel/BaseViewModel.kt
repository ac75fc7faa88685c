/*
 * Turns screen actions into state changes and drives screen state from flows of DataResult.
 * Actions emitted into actionFlow are collected in viewModelScope and passed down the chain
 * onAction, handleAction, reduceState. Use-case flows go through collect, collectFlow or
 * collectRequest, which map Loading, Error, Success and Complete to sticky states kept in
 * stateFlow or to one-off loose states sent through looseStateChannel. submitState is where the
 * two kinds split. collectParallel and collectAll run several CollectTask flows at once and fold
 * them into one DataResult fed to collect, and the short aliases end in submitState,
 * updateStateModel or sendAction.
 */
package com.cytario.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.new_base.entity.DomainModelList
import ir.myter.bit24.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base ViewModel that handles incoming [UiAction]s, keeps the current [StickyState]
 * and delivers one-off [LooseState]s to the view.
 */
abstract class BaseViewModel<M : UiModel, S : UiState<M>, A : UiAction>(
    initialState: UiState<M>
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until the collector started in init takes the
     * action. Because that collector runs onAction inline, the next action is only received after
     * the previous one returns, so actions are handled one at a time in emission order.
     */
    val actionFlow = MutableSharedFlow<A>()

    /**
     * In this class only sticky states are written here, by submitState and updateStateModel;
     * loose states never become the current state.
     */
    protected val stateFlow: MutableStateFlow<UiState<M>> = MutableStateFlow(initialState)
    /**
     * Read-only view for screens, so state changes go through this class.
     */
    val uiState: StateFlow<UiState<M>> = stateFlow.asStateFlow()
    /**
     * A rendezvous channel: each send waits until a screen receives it. Each loose state reaches a
     * single collector once and is not replayed to collectors that start later.
     */
    protected val looseStateChannel = Channel<LooseState<M>>()

    /**
     * [looseStateFlow] is for loose states that should be delivered once to the View. For example show single event.
     */
    val looseStateFlow: Flow<LooseState<M>> = looseStateChannel.receiveAsFlow()

    /**
     * Same value as currentState and its aliases below.
     */
    fun getState() = stateFlow.value

    /**
     * The loop lives as long as viewModelScope, so it stops when the view model is cleared. A slow
     * onAction delays every action queued behind it.
     */
    init {
        viewModelScope.launch { actionFlow.collect { onAction(it) } }
    }

    /**
     * Entry for every action, whether sent through [sendAction] or called directly by a screen.
     * View models handle actions by overriding one of [onAction], [handleAction] or [reduceState];
     * by default each passes the action on to the next.
     */
    open fun onAction(action: A) = handleAction(action)

    /**
     * Reached only through onAction unless a subclass calls it.
     */
    open fun handleAction(action: A) = reduceState(action)

    /**
     * Default does nothing, so an action no subclass handles is dropped.
     */
    open fun reduceState(action: A) {}

    /**
     * Core logic to drive UI state from a [DataResult].
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : BaseDomainModel> collect(
        dataResultFlow: Flow<DataResult<T>>,
        onLoadingCallback: (() -> Unit)? = null,
        loadingStateProvider: (() -> S?)? = null,
        showErrorMessages: Boolean = true,
        showErrorDialog: Boolean = true,
        action: A? = null,
        showErrorState: Boolean = true,
        onCompleteCallback: (() -> S?)? = null,
        onErrorCallback: (() -> Unit)? = null,
        errorMapper: ((DataResult.Error) -> S?)? = null,
        onErrorListResult: ((List<Bit24Error>?) -> S?)? = null,
        onSuccessCallback: ((DataResult.Success<T>) -> Unit)? = null,
        successMapper: ((DataResult.Success<T>) -> S?)? = null
    ) = viewModelScope.launch {
        // Results are handled in the order the flow emits them. The returned Job is the only
        // handle to stop collecting before the flow ends.
        dataResultFlow.collect { result: DataResult<T> ->
            when (result) {
                is DataResult.Error -> {
                    // Runs first for every error type, including business and cancellation errors,
                    // before any state is submitted.
                    onErrorCallback?.invoke()

                    // Read once per error so every state built below keeps the model the screen
                    // shows at that moment.
                    val currentModel = getState().uiModel
                    // Skips null, so a mapper that returns null means nothing is submitted.
                    val submit: (S?) -> Unit = { state ->
                        if (state != null) this@BaseViewModel.submitState(state)
                    }

                    // The error type decides which flags are read: showErrorState and
                    // showErrorDialog for most types, only showErrorMessages for
                    // BAD_REQUEST_WITHOUT_ERROR_LIST.
                    when (result.type) {
                        // For these two types neither errorMapper nor onErrorListResult is called.
                        DataResultErrorType.BUSINESS_ERROR,
                        DataResultErrorType.CANCELLATION_ERROR -> {
                            // Nothing is shown for this error type
                        }

                        DataResultErrorType.UNAUTHORIZED,
                        DataResultErrorType.UNAUTHORIZED_ERROR -> {
                            // Sent before the error state and whatever the flags. Being loose, it
                            // goes through the channel and does not replace the current state.
                            submit(LooseState.HandleUnauthorized as S)

                            // showErrorDialog is not read for unauthorized errors, so no message
                            // event follows.
                            if (showErrorState) {
                                val displayMessage = result.message
                                submit(StickyState.Error(
                                    currentModel,
                                    displayMessage,
                                    result.errors?.flatMap { it.reasons },
                                    action,
                                    messageId = ""
                                ) as S)
                            } else {
                                // errorMapper runs only when showErrorState is false; a null
                                // result leaves the state unchanged.
                                errorMapper?.invoke(result)?.let { submit(it) }
                            }
                        }

                        DataResultErrorType.CLIENT_SIDE_ERROR,
                        DataResultErrorType.SERVER_EXCEPTION_ERROR,
                        DataResultErrorType.BAD_REQUEST,
                        DataResultErrorType.NETWORK_ERROR,
                        DataResultErrorType.NETWORK_GENERIC_ERROR,
                        DataResultErrorType.NOT_FOUND,
                        DataResultErrorType.UNPROCESSABLE,
                        DataResultErrorType.LOCAL_NETWORK_ERROR,
                        DataResultErrorType.UNKNOWN_ERROR -> {
                            // The flattened reasons list holds the reasons of every error entry in
                            // order, and action becomes the retry action of the Error state.
                            if (showErrorState) {
                                // Only LOCAL_NETWORK_ERROR replaces the message from the result;
                                // its reasons still come from result.errors.
                                val displayMessage = if (result.type == DataResultErrorType.LOCAL_NETWORK_ERROR) {
                                    R.string.noInternetError.toString()
                                } else {
                                    result.message
                                }

                                submit(StickyState.Error(
                                    currentModel,
                                    displayMessage,
                                    result.errors?.flatMap { it.reasons },
                                    action,
                                    messageId = ""
                                ) as S)
                            } else {
                                errorMapper?.invoke(result)?.let { submit(it) }
                            }

                            // Independent of showErrorState. With both flags true the screen gets
                            // the Error state and, in addition, a one-off message carrying the
                            // unmodified result message.
                            if (showErrorDialog) {
                                submit(
                                    LooseState.ShowMessage<M>(
                                        isError = true,
                                        message = result.message,
                                        errors = result.errors?.flatMap { it.reasons },
                                        action = action
                                    ) as S
                                )
                            }
                        }

                        // No Error state is built for this type, whatever showErrorState is.
                        DataResultErrorType.BAD_REQUEST_WITHOUT_ERROR_LIST -> {
                            if (showErrorMessages) {
                                // A non-blank message gives one event. Otherwise there is one
                                // event per error entry with its first reason. Example: entries
                                // with reasons [a, b] and [] give two events, "a" and "".
                                if (!result.message.isNullOrBlank()) {
                                    submit(
                                        LooseState.ShowMessage<M>(
                                            isError = true,
                                            message = result.message,
                                            errors = result.errors?.flatMap { it.reasons },
                                            action = action
                                        ) as S
                                    )
                                } else {
                                    // When errors is null as well, no message is shown.
                                    result.errors?.forEach {
                                        submit(
                                            LooseState.ShowMessage<M>(
                                                isError = true,
                                                message = it.reasons.getOrNull(0) ?: "",
                                                errors = null,
                                                action = action
                                            ) as S
                                        )
                                    }
                                }
                            }
                            // Runs whether or not messages were shown; a null error list is passed
                            // as null.
                            onErrorListResult?.invoke(result.errors)?.let { submit(it) }
                        }
                    }
                }

                is DataResult.Loading -> {
                    // Runs before the loading state is chosen.
                    onLoadingCallback?.invoke()
                    // A non-null state from the provider wins. If the provider is absent or
                    // returns null, the default Loading is used only when showErrorState is true,
                    // so that flag also controls the loading state.
                    val state = loadingStateProvider?.invoke() ?: if (showErrorState) {
                        StickyState.Loading(getState().uiModel) as S
                    } else null
                    // A null choice leaves the current state as it is.
                    if (state != null) submitState(state)
                }

                is DataResult.Success -> {
                    // The mapped state is submitted before onSuccessCallback runs, so the callback
                    // sees it through getState.
                    successMapper?.invoke(result)?.let { submitState(it) }
                    onSuccessCallback?.invoke(result)
                }

                is DataResult.Complete -> {
                    // Submits only when the callback returns a state.
                    onCompleteCallback?.invoke()?.let { submitState(it) }
                }
            }
        }
    }

    /**
     * [collectParallel] runs the flows of the given tasks concurrently and waits until each of them
     * delivers a success or an error. Then it emits the first error, or a success holding all tasks.
     */
    protected fun collectParallel(
        vararg tasks: CollectTask<*>,
        stopOnError: Boolean = false,
        loadingStateProvider: (() -> S?)? = null,
        showErrorMessages: Boolean = true,
        showErrorDialog: Boolean = true,
        action: A? = null,
        showErrorState: Boolean = false,
        onCompleteCallback: (() -> S?)? = null,
        onErrorCallback: (() -> Unit)? = null,
        errorMapper: ((DataResult.Error) -> S?)? = null,
        onErrorListResult: ((List<Bit24Error>?) -> S?)? = null,
        successMapper: ((DataResult.Success<DomainModelList<CollectTask<*>>>) -> S?)? = null,
        onSuccessCallback: ((DataResult.Success<DomainModelList<CollectTask<*>>>) -> Unit)? = null,
    ) {
        // A cold flow: nothing runs until collect at the end starts collecting it.
        val parallelFlow = flow<DataResult<DomainModelList<CollectTask<*>>>> {
            // Emitted first so collect applies the loading handling before any task starts.
            emit(DataResult.Loading())
            // When stopOnError is set, tasks that already hold a model are not run again
            val activeFlows = tasks.filter { !stopOnError || it.model == null }

            // Reached when there are no tasks, or when stopOnError is set and every task already
            // holds a model; no task flow runs then.
            if (activeFlows.isEmpty()) {
                // As in the normal path, Complete comes before Success, so onCompleteCallback runs
                // before the success mapper and callback.
                emit(DataResult.Complete<DomainModelList<CollectTask<*>>>())
                emit(DataResult.Success<DomainModelList<CollectTask<*>>>(
                    data = DomainModelList<CollectTask<*>>().apply { addAll(tasks.asList()) },
                    message = null
                ))
                return@flow
            }

            // coroutineScope returns only after every async finishes. If one throws, the others
            // are cancelled and the exception leaves this flow.
            val results = coroutineScope {
                val deferredResults = activeFlows.map { task ->
                    async {
                        // first stops collecting the task's flow after the first Success or Error,
                        // so its later emissions are not seen. A flow that ends without either
                        // makes first throw NoSuchElementException.
                        val result = task.flow()
                            .first { it is DataResult.Success || it is DataResult.Error }

                        // The model is stored on the task object itself, which is how the Success
                        // list below carries results. A later call with stopOnError set skips
                        // these tasks.
                        if (result is DataResult.Success) {
                            @Suppress("UNCHECKED_CAST")
                            (task as CollectTask<BaseDomainModel>).model = result.data
                        }

                        // Errors are returned, not thrown, so one failing task does not cancel the
                        // others.
                        result
                    }
                }

                // awaitAll keeps the order of activeFlows, not the order in which tasks finished.
                deferredResults.awaitAll()
            }

            // Sent once every task has answered, before the error or success.
            emit(DataResult.Complete<DomainModelList<CollectTask<*>>>())

            // First in task order, not in time. Example: tasks A and B; B fails first and A fails
            // later, and A's error is emitted.
            val firstError = results.firstOrNull { it is DataResult.Error }
            // Only one error is passed on; errors of later tasks are dropped.
            if (firstError != null) {
                emit(firstError as DataResult.Error)
                return@flow
            }

            // Each result is a Success or an Error because of the predicate given to first, so
            // with no error every result is a Success here.
            val allSuccessful = results.all { it is DataResult.Success }
            // The list holds every task passed in, including those skipped by stopOnError, each
            // with its stored model.
            if (allSuccessful) {
                emit(DataResult.Success<DomainModelList<CollectTask<*>>>(
                    data = DomainModelList<CollectTask<*>>().apply { addAll(tasks) },
                    message = null
                ))
            }
        }

        // Here showErrorState defaults to false, so collect builds no Loading or Error state
        // unless loadingStateProvider or errorMapper supply one. onLoadingCallback is not passed.
        // The two success lambdas are never null and do nothing when their callback is missing.
        collect(
            parallelFlow,
            loadingStateProvider = loadingStateProvider,
            onErrorListResult = onErrorListResult,
            errorMapper = errorMapper,
            successMapper = { successMapper?.invoke(it) },
            onCompleteCallback = onCompleteCallback,
            onErrorCallback = onErrorCallback,
            onSuccessCallback = { onSuccessCallback?.invoke(it) },
            action = action,
            showErrorDialog = showErrorDialog,
            showErrorMessages = showErrorMessages,
            showErrorState = showErrorState
        )
    }

    /**
     * The only place where a state is split by kind: loose states go to the channel, sticky states
     * replace the current one.
     */
    private fun submitState(state: UiState<M>) {
        when (state) {
            is LooseState<*> -> {
                // Launched because send waits for a screen to receive. The caller returns at once,
                // and the code after send waits for that delivery.
                viewModelScope.launch {
                    Timber.d("Intent : submitSingleEvent -> $state")
                    @Suppress("UNCHECKED_CAST")
                    val looseState = state as LooseState<M>
                    looseStateChannel.send(looseState)
                    // The model is merged only after the screen has received the event, keeping
                    // the current state's kind through updateStateModel.
                    val newModel = looseState.uiModel
                    if (newModel != null) updateStateModel(newModel)
                }
            }

            is StickyState<*> -> {
                Timber.d("Intent : submitUiState -> $state")
                // StateFlow drops a value equal to the current one, so resubmitting an equal state
                // does not notify collectors.
                stateFlow.update { state }
            }
        }
    }

    /**
     * Rebuilds the current kind around the new model. Example: Loading(old) becomes Loading(new),
     * and an Error keeps its message, errors, retry action and messageId. A state of another kind
     * becomes Success(new).
     */
    protected fun updateStateModel(newModel: M?) {
        val currentState = getState()
        val newState = when (currentState) {
            is StickyState.Error -> StickyState.Error(newModel, currentState.message, currentState.errors, currentState.retryAction, currentState.messageId)
            is StickyState.Loading -> StickyState.Loading(newModel)
            is StickyState.Success -> StickyState.Success(newModel)
            is StickyState.Empty -> StickyState.Empty(newModel)
            else -> StickyState.Success(newModel)
        }
        // Replaces the value even when only the model changed, so collectors see a new state
        // object.
        stateFlow.update { newState }
    }

    /**
     * Returns the Job at once; emit inside waits until the action loop is ready for it.
     */
    fun sendAction(action: A) = viewModelScope.launch {
        Timber.d("Intent : sendAction -> $action")
        actionFlow.emit(action)
    }

    /**
     * One coroutine emits all actions in turn, and each emit waits for the loop. The series is
     * therefore handled in the given order with no other action from this call in between.
     */
    protected fun sendActionSeries(vararg actions: A) {
        viewModelScope.launch {
            for (i in actions) {
                Timber.d("Intent : sendAction -> $i")
                actionFlow.emit(i)
            }
        }
    }

    // region State access and updates used by the view models

    /** The current state. */
    val currentState: UiState<M> get() = stateFlow.value

    /**
     * Function forms of currentState; each returns the state whatever its kind.
     */
    fun currentState(): UiState<M> = stateFlow.value

    fun currentUiState(): UiState<M> = stateFlow.value

    /**
     * Returns any state, sticky or not, despite the name.
     */
    fun currentStickyState(): UiState<M> = stateFlow.value

    /** The current model; throws when the state carries none. */
    open fun currentModel(): M = requireNotNull(stateFlow.value.uiModel) { "The state holds no model" }

    /**
     * Throws like currentModel when the state has no model.
     */
    fun currentUiModel(): M = currentModel()

    fun getCurrentModel(): M = currentModel()

    /**
     * Publishes a state: a sticky state replaces the screen state, a loose state is delivered
     * once to the screen through [looseStateFlow].
     */
    fun setState(state: UiState<M>) = submitState(state)

    /**
     * Each alias here goes to submitState, so loose states are delivered on a launched coroutine
     * while sticky ones are set at once.
     */
    fun updateState(state: UiState<M>) = submitState(state)

    fun emitState(state: UiState<M>) = submitState(state)

    /**
     * The parameter type limits this to sticky states; the loose-state aliases below do the same
     * for loose ones.
     */
    fun setStickyState(state: StickyState<M>) = submitState(state)

    fun setLooseState(state: LooseState<M>) = submitState(state)

    fun emitLooseState(state: LooseState<M>) = submitState(state)

    fun sendLooseState(state: LooseState<M>) = submitState(state)

    /** Replaces the model and keeps the kind of the current state (see [updateStateModel]). */
    fun updateUiModel(uiModel: M?) = updateStateModel(uiModel)

    /** Replaces the model with [transform] applied to the current one; nothing when there is none. */
    fun updateUiModel(transform: (M) -> M) {
        // Does nothing when the state has no model; the transform never sees null.
        stateFlow.value.uiModel?.let { updateStateModel(transform(it)) }
    }

    fun updateModel(uiModel: M?) = updateStateModel(uiModel)

    /**
     * Unlike updateUiModel with a transform, the transform here also runs on a null model and may
     * return null.
     */
    fun updateModel(transform: (M?) -> M?) = updateStateModel(transform(stateFlow.value.uiModel))

    fun setUiModel(uiModel: M?) = updateStateModel(uiModel)

    /**
     * Receiver form of the transform; skipped when there is no model.
     */
    fun setUiModel(transform: M.() -> M) {
        stateFlow.value.uiModel?.let { updateStateModel(it.transform()) }
    }

    fun setModel(uiModel: M?) = updateStateModel(uiModel)

    fun emitUiModel(uiModel: M?) = updateStateModel(uiModel)

    /** Queues an action; actions are handled one at a time in the order sent. */
    fun dispatch(action: A) = sendAction(action)

    /**
     * Both aliases send the actions from one coroutine, in order.
     */
    fun sendActions(vararg actions: A) = sendActionSeries(*actions)

    fun dispatchActions(vararg actions: A) = sendActionSeries(*actions)

    // endregion

    // region Request runners

    /**
     * Collects a use case's [DataResult] flow for the screen: while loading the state turns to
     * Loading (when [showLoading]), an error turns it to Error with [action] as the retry action
     * and shows the message, and a success goes to [onSuccess]. The callbacks run before the
     * default handling of their result; Complete calls [onComplete].
     */
    fun <T : BaseDomainModel> collectFlow(
        flow: Flow<DataResult<T>>,
        action: A? = null,
        showLoading: Boolean = true,
        onLoading: (() -> Unit)? = null,
        onError: ((DataResult.Error) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
    ): Job = viewModelScope.launch {
        // Handles each result as it arrives; the Job stops collection if cancelled.
        flow.collect { result ->
            when (result) {
                is DataResult.Loading -> {
                    // Called before the Loading state, and even when showLoading is false.
                    onLoading?.invoke()
                    if (showLoading) submitState(StickyState.Loading(stateFlow.value.uiModel))
                }

                is DataResult.Error -> {
                    // A given onError replaces all default handling, including the unauthorized
                    // event and the Error state.
                    if (onError != null) {
                        onError(result)
                    } else {
                        // The unauthorized event is sent in addition to the Error state below.
                        if (result.type == DataResultErrorType.UNAUTHORIZED || result.type == DataResultErrorType.UNAUTHORIZED_ERROR) {
                            submitState(LooseState.HandleUnauthorized)
                        }
                        // Every error type reaches here, business and cancellation errors
                        // included. A null message becomes an empty string and no reasons are
                        // attached.
                        submitState(
                            StickyState.Error(
                                stateFlow.value.uiModel,
                                result.message.orEmpty(),
                                null,
                                action,
                            )
                        )
                    }
                }

                is DataResult.Success -> {
                    // A success after a loading state brings the screen back to Success.
                    if (showLoading && stateFlow.value is StickyState.Loading) {
                        // Only a Loading state is turned back into Success, keeping its model.
                        // With showLoading false the state is left untouched.
                        submitState(StickyState.Success(stateFlow.value.uiModel))
                    }
                    // Runs after the state change, so it can update the model through
                    // updateStateModel.
                    onSuccess?.invoke(result)
                }

                is DataResult.Complete -> onComplete?.invoke()
            }
        }
    }

    /** [collectFlow] under the name some view models use. */
    fun <T : BaseDomainModel> launchFlow(
        flow: Flow<DataResult<T>>,
        action: A? = null,
        showLoading: Boolean = true,
        onLoading: (() -> Unit)? = null,
        onError: ((DataResult.Error) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
    ): Job = collectFlow(flow, action, showLoading, onLoading, onError, onComplete, onSuccess)

    /** [collectFlow] for a request flow. */
    fun <T : BaseDomainModel> launchRequest(
        request: Flow<DataResult<T>>,
        action: A? = null,
        showLoading: Boolean = true,
        onLoading: (() -> Unit)? = null,
        onError: ((DataResult.Error) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
    ): Job = collectFlow(request, action, showLoading, onLoading, onError, onComplete, onSuccess)

    /**
     * Same behavior as collectFlow, under another name.
     */
    fun <T : BaseDomainModel> executeRequest(
        request: Flow<DataResult<T>>,
        action: A? = null,
        showLoading: Boolean = true,
        onLoading: (() -> Unit)? = null,
        onError: ((DataResult.Error) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
    ): Job = collectFlow(request, action, showLoading, onLoading, onError, onComplete, onSuccess)

    /**
     * Same behavior as collectFlow, under another name.
     */
    fun <T : BaseDomainModel> load(
        useCase: Flow<DataResult<T>>,
        action: A? = null,
        showLoading: Boolean = true,
        onLoading: (() -> Unit)? = null,
        onError: ((DataResult.Error) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((DataResult.Success<T>) -> Unit)? = null,
    ): Job = collectFlow(useCase, action, showLoading, onLoading, onError, onComplete, onSuccess)

    /**
     * Collects a use case's [DataResult] flow with callbacks per outcome: [onLoading] while it
     * runs (and the Loading state when [isStickyState] and [showLoading]); on an error
     * [onFailure], then [onApiError] with the server's message for an answer the API refused
     * (when given), else [onError] with the message (when given), else the Error state (sticky)
     * or the message shown; [onSuccess] with the model (its message shown when
     * [showSuccessMessage]); [onFinally] after a success or an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseDomainModel> collectRequest(
        flow: Flow<DataResult<T>>,
        action: A? = null,
        isStickyState: Boolean = true,
        showLoading: Boolean = isStickyState,
        showSuccessMessage: Boolean = false,
        onLoading: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onError: ((String?) -> Unit)? = null,
        onApiError: ((String?) -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
    ): Job = viewModelScope.launch {
        // Handles each result in emission order, in a Job the caller can cancel.
        flow.collect { result ->
            when (result) {
                is DataResult.Loading -> {
                    onLoading?.invoke()
                    // Both flags must hold. showLoading defaults to isStickyState, so a non-sticky
                    // call shows no Loading state.
                    if (isStickyState && showLoading) submitState(StickyState.Loading(stateFlow.value.uiModel))
                }

                is DataResult.Error -> {
                    // Runs first for every error type, before any state or other callback.
                    onFailure?.invoke()
                    // Marks the three request-rejection types. Example: UNPROCESSABLE counts,
                    // NETWORK_ERROR does not.
                    val refused = result.type == DataResultErrorType.BAD_REQUEST ||
                        result.type == DataResultErrorType.UNPROCESSABLE ||
                        result.type == DataResultErrorType.BAD_REQUEST_WITHOUT_ERROR_LIST
                    // Sent whatever callbacks are given, before the branch below.
                    if (result.type == DataResultErrorType.UNAUTHORIZED || result.type == DataResultErrorType.UNAUTHORIZED_ERROR) {
                        submitState(LooseState.HandleUnauthorized)
                    }
                    when {
                        // The first matching branch wins. With both callbacks set, BAD_REQUEST
                        // calls only onApiError, while NETWORK_ERROR calls onError. With no
                        // callback, isStickyState picks an Error state or a one-off message.
                        refused && onApiError != null -> onApiError(result.message)
                        onError != null -> onError(result.message)
                        isStickyState -> submitState(StickyState.Error(stateFlow.value.uiModel, result.message, null, action))
                        else -> submitState(LooseState.ShowMessage<M>(isError = true, message = result.message, errors = null, action = action))
                    }
                    // Runs after the error is handled, whichever branch was taken.
                    onFinally?.invoke()
                }

                is DataResult.Success -> {
                    // Only a Loading state turns back into Success; other states stay.
                    if (isStickyState && stateFlow.value is StickyState.Loading) {
                        submitState(StickyState.Success(stateFlow.value.uiModel))
                    }
                    // A success message is shown only when asked for and not blank.
                    if (showSuccessMessage && !result.message.isNullOrBlank()) {
                        submitState(LooseState.ShowMessage<M>(isError = false, message = result.message.orEmpty(), errors = null, action = action))
                    }
                    // The cast is unchecked; data is handed to onSuccess as T.
                    onSuccess?.invoke(result.data as T)
                    // Runs after onSuccess; Complete calls nothing in this method.
                    onFinally?.invoke()
                }

                is DataResult.Complete -> Unit
            }
        }
    }

    /**
     * [collectParallel] for callers outside the class (the view-model extensions): [onPreLoading]
     * as the tasks start, [onPostLoading] once each answered, then [onError] with the first error
     * (its message shown unless [isSilently]) or [onResultType] with every task's model stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectAll(
        vararg tasks: CollectTask<*>,
        onPreLoading: () -> Unit = {},
        action: UiAction? = null,
        isSilently: Boolean = false,
        onPostLoading: () -> Unit = {},
        onError: (DataResult.Error) -> Unit = {},
        onResultType: () -> Unit,
    ) = collectParallel(
        *tasks,
        loadingStateProvider = { onPreLoading(); null },
        showErrorMessages = !isSilently,
        showErrorDialog = !isSilently,
        action = action as A?,
        onCompleteCallback = { onPostLoading(); null },
        errorMapper = { onError(it); null },
        onSuccessCallback = { onResultType() },
    )

    // endregion
}
