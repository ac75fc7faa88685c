/*
 * Turns a successful delete response into a navigation result for the delete-reminder dialog. Each
 * call first launches a reduceState block on the view model's scope. It then reads the response
 * message and the dialog route and returns a LooseState.NavigateResultBack carrying a
 * DeleteReminderResult. Variant 0 reports the route's id; any other variant reports its groupId
 * and itemId.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

class DeleteReminderResultLambda(
    val viewModel: DeleteReminderDialogViewModel,
    val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any input that is not a DataResult.Success throws here, before anything is launched.
        val success = p1 as DataResult.Success<*>
        when (variant) {
            0 -> {
                val viewModel = this.viewModel
                // The launched block is not awaited, and the returned state does not depend on its
                // outcome.
                viewModel.viewModelScope.launch(block = `DeleteReminderDialogViewModel$reduceState$3$1`(viewModel, null))
                val response = success.data as EmptyResponseDomainModel?
                val message: String? = if (response != null) {
                    response.message
                } else {
                    null
                }
                // A null data payload and a null message both give an empty string, so the result
                // text is never null.
                val text = message ?: ""
                val id = viewModel.route.id
                // Only id is set here, leaving groupId and itemId null.
                val result = DeleteReminderResult(text, id, null, null)
                return LooseState.NavigateResultBack(result, typeOf<DeleteReminderResult>())
            }
            else -> {
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(block = `DeleteReminderDialogViewModel$reduceState$6$1`(viewModel, null))
                val response = success.data as EmptyResponseDomainModel?
                val message: String? = if (response != null) {
                    response.message
                } else {
                    null
                }
                val text = message ?: ""
                val route: NavRoutes.Reminders.DeleteReminderDialogRoute = viewModel.route
                val groupId = route.groupId
                val itemId = route.itemId
                // The reverse of variant 0: id is null, and groupId and itemId are copied from the
                // route.
                val result = DeleteReminderResult(text, null, groupId, itemId)
                return LooseState.NavigateResultBack(result, typeOf<DeleteReminderResult>())
            }
        }
    }
}
