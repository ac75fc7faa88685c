/*
 * Acts as a one-function callback whose kind picks its job. With kind 0 it hands a loaded result
 * and its action to the view model's suspending reducer. With any other kind it copies a picked
 * image Uri to a temp file and reports the outcome through onAction. The caller must pass source
 * and handler types that match the kind, because they are cast here.
 */
package com.cytario.ticket.presentation.add_new_ticket

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.security.presentation.pages.update_email.UpdateEmailActionDispatcher
import com.cytario.util.common.copyUriToTempFile
import com.cytario.util.common.getDisplayName
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/** Handles a loaded result for an action ([kind] 0) or a picked image ([kind] otherwise). */
internal class AddNewTicketActionHandler(
    private val kind: Int,
    private val source: Any,
    private val handler: Any,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = source as AddNewTicketViewModel
                val action = handler as AddNewTicketUiAction
                val result = arg as DataResult.Success<*>
                // Launched because reduceStateSuspend is suspending, so invoke returns before the
                // reduction finishes.
                viewModel.viewModelScope.launch { viewModel.reduceStateSuspend(result, action) }
            }

            else -> {
                val context = source as Context
                val onAction = handler as (AddNewTicketUiAction) -> Unit
                val uri = arg as Uri?
                if (uri != null) {
                    val tempFile = context.copyUriToTempFile(uri, UpdateEmailActionDispatcher(9))
                    if (tempFile != null) {
                        val displayName = context.getDisplayName(uri)
                        // For a name like "photo.jpg" this gives "jpg", a name without a dot gives
                        // "", and a null name gives null.
                        val extension = displayName?.substringAfterLast('.', "")
                        onAction(AddNewTicketUiAction.OnImageSelected(uri, tempFile, displayName, extension))
                    } else {
                        // A null temp file means the copy failed, so a localized error is sent
                        // instead of the image.
                        val errorMessage = context.getString(R.string.selectedImageIsNotSupported)
                        onAction(AddNewTicketUiAction.OnImageNotSupported(errorMessage))
                    }
                }
            }
        }
        return Unit
    }
}
