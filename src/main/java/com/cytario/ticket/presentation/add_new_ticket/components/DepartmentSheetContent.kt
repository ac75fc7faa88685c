package com.cytario.ticket.presentation.add_new_ticket.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProModalContentWrapper
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Department picker sheet. departmentsViewState chooses between loading, error with retry, and the
 * list.
 */
@Composable
fun DepartmentSheetContent(
    departmentsViewState: ViewState,
    departmentsList: List<String>,
    selectedDepartment: (String) -> Unit,
    getDepartments: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Bit24ProModalContentWrapper(
            title = stringResource(id = R.string.relatedToPart),
            titleStyle = currentTypography.sheetTitle,
            contentPadding = PaddingValues(
                end = currentProDimensions.sheetContentPadding,
                top = currentProDimensions.sheetContentPadding,
            ),
            onDismissClicked = onDismissClicked,
            content = {
                val onErrorRetry = {
                    getDepartments()
                }
                when (departmentsViewState) {
                    is ViewState.Loading -> {
                        ListLoading(ticketList = true)
                    }

                    is ViewState.Failure -> {
                        // Shows the message carried by the Failure state. Retry calls
                        // getDepartments again.
                        ListError(
                            errorMessage = departmentsViewState.message,
                            onErrorRetry = onErrorRetry
                        )
                    }

                    is ViewState.Success -> {
                        // Items come from departmentsList, not from departmentsViewState. Success
                        // only decides that the list is shown.
                        val contentList = departmentsList
                        // Confirm closes the sheet first. selectedDepartment runs only for a
                        // non-null item, so a null confirm just dismisses.
                        DepartmentSheetList(
                            contentList = contentList,
                            onConfirmClicked = { selectedItems ->
                                onDismissClicked()
                                selectedItems?.let { selectedDepartment(it) }
                            }
                        )
                    }
                }
            }
        )
    }
}
