/*
 * One callable type with two modes, chosen by constructor. Built with a view model and order
 * category (mode 0), it handles a successful order submission: it starts a follow-up coroutine,
 * resets the form and returns a sticky loading state or a success toast. Built with a lifecycle
 * owner (mode 1), it acts as a disposable-effect body. It registers a LifecycleStateObserver and
 * returns the object that handles disposal.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * owner holds the SpotTradeCategoryType in mode 0 and the LifecycleOwner in mode 1; the public
 * constructors keep these pairs in step.
 */
class SpotTradeEffectHandler private constructor(
    private val mode: Int,
    private val owner: Any?,
    private val viewModel: SpotTradeViewModel,
) : (Any?) -> Any? {

    constructor(
        owner: LifecycleOwner,
        viewModel: SpotTradeViewModel,
    ) : this(1, owner, viewModel)

    constructor(
        viewModel: SpotTradeViewModel,
        category: SpotTradeCategoryType,
    ) : this(0, category, viewModel)

    override fun invoke(input: Any?): Any? {
        // Any mode other than 0 takes the lifecycle branch.
        when (mode) {
            0 -> {
                val category = owner as SpotTradeCategoryType
                val response = input as DataResult.Success<*>
                // The coroutine is only launched, not awaited, so resetFormModels and the return
                // below can run before it starts.
                viewModel.viewModelScope.launch {
                    submitOrder5Lambda(viewModel)
                }
                viewModel.resetFormModels()
                // OCO and BRACKET orders stay on a sticky success state with isLoading set to
                // true. Every other category gets a success toast that uses the response message
                // when present.
                return when (category) {
                    SpotTradeCategoryType.OCO, SpotTradeCategoryType.BRACKET ->
                        StickyState.Success(
                            viewModel.getCurrentModel().copy(
                                isLoading = true,
                            ),
                        )

                    else ->
                        LooseState.ShowMessage(
                            message = response.message ?: R.string.orderSubmittedSuccessfully.toString(),
                            action = SpotTradeUiAction.OnSubmitOrder,
                            toastType = ToastType.Success(),
                        )
                }
            }

            else -> {
                val lifecycleOwner = owner as LifecycleOwner
                val effectScope = input as DisposableEffectScope
                val observer = LifecycleStateObserver(viewModel)
                // The observer is added here and the returned object gets the same owner and
                // observer, which pairs this registration with its disposal.
                lifecycleOwner.lifecycle.addObserver(observer)
                return SpotTradeScreenOnDisposeLambda(
                    lifecycleOwner = lifecycleOwner,
                    observer = observer,
                    viewModel = viewModel,
                )
            }
        }
    }
}
