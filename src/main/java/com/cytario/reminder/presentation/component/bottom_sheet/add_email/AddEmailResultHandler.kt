/*
 * On a successful result, starts reducing state in the view model's scope and returns a state that
 * navigates back with true.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

class AddEmailResultHandler(val viewModel: AddEmailBottomSheetViewModel, val model: AddEmailBottomSheetUiModel) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Any result that is not a Success throws here, before the coroutine is launched.
        p1 as DataResult.Success<*>
        viewModel.viewModelScope.launch {
            reduceStateCoroutine(viewModel, model)
        }
        // Returned right after launch, without joining the coroutine.
        return LooseState.NavigateResultBack(true, typeOf<Boolean>())
    }
}
