/*
 * Acts as one function object whose behaviour is chosen by kind: kind 0 fills a LazyListScope with
 * the martingale creation items for a CreateMartingaleUiModel, and any other kind registers a
 * lifecycle observer inside a DisposableEffectScope. Both paths pass user or lifecycle events to
 * the view model through sendAction. The captured value must match the kind, a ui model for 0 and
 * a LifecycleOwner otherwise, because invoke casts both input and captured and a mismatch throws
 * ClassCastException.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.cytario.bot.presentation.create.martingle.items.MartingaleFormItem
import com.cytario.bot.presentation.create.martingle.items.MartingaleInfoItem

class CreateMartingaleLazyContent(
    val kind: Int,
    val viewModel : CreateMartingaleViewModel,
    val captured: Any?,
) : (Any?) -> Any? {
    /**
     * Every kind other than 0 takes the lifecycle path, so input must then be a
     * DisposableEffectScope.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> buildContent(input as LazyListScope, captured as CreateMartingaleUiModel)
        else -> observeLifecycle(input as DisposableEffectScope, captured as LifecycleOwner)
    }

    private fun buildContent(scope: LazyListScope, uiModel: CreateMartingaleUiModel) {
        with(scope) {
            // True when a profitable bot id is present, despite the name; in that mode the list is
            // cut down to the info, price limit and agreement items.
            val isNotProfitableBotId = uiModel.profitableBotId != null

                val onAction : (CreateMartingaleUiAction) -> Unit = viewModel::sendAction

                // With profitableBotId set but details still null, no info item is emitted, so
                // only the price limit and agreement items appear.
                if (isNotProfitableBotId) {
                    uiModel.profitableBotDetails?.let { details ->
                        item {
                            MartingaleInfoItem(details, onAction)
                        }
                    }
                }

                // Without a profitable bot id the five editable parameter fields come first, in
                // this order, above the price limit field.
                if (!isNotProfitableBotId) {
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.BUFFER_PERCENT)
                    }
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.RISK_RATE)
                    }
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.TIME_FRAME)
                    }
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.MOVING_AVERAGE)
                    }
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.MAX_INVEST)
                    }
                }

                // Emitted in both modes, between the parameter fields and the checkboxes.
                item {
                    MartingaleFormItem(uiModel,onAction,MartingaleFormItem.BASE_COIN_PRICE_LIMIT_PERCENT)
                }

                // The active position checkbox is offered only when no profitable bot id is set.
                if (!isNotProfitableBotId) {
                    item {
                        MartingaleFormItem(uiModel, onAction, MartingaleFormItem.ACTIVE_POSITION_CHECKBOX)
                    }
                }

                item {
                    MartingaleFormItem(uiModel, onAction, MartingaleFormItem.AGREEMENT_CHECKBOX)
                }


        }
    }

    /**
     * Returning the onDispose result lets Compose remove the observer when the effect leaves
     * composition or restarts; otherwise OnResume would keep being sent after the screen is gone.
     */
    private fun observeLifecycle(
        effectScope: DisposableEffectScope,
        lifecycleOwner: LifecycleOwner
    ): DisposableEffectResult {
        // Only ON_RESUME is forwarded; every other lifecycle event is ignored.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.sendAction(CreateMartingaleUiAction.OnResume)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return effectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
