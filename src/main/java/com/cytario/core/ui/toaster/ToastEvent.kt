/*
 * Toast payload with optional snackbar data and an optional labeled action callback.
 */
package com.cytario.core.ui.toaster

import com.cytario.core.ui.model.SnackbarData

data class ToastEvent(
    val message: String,
    val snackbarData: SnackbarData?,
    val isError: Boolean,
    val actionLabel: String?,
    val onActionClick: (() -> Unit)?,
)
