/*
 * Renders a full-width padded column with a header row (a close button and a title) above a body
 * chosen by departmentsViewState: a loading indicator, a retry button, or one clickable row per
 * department.
 */
package com.cytario.ticket.presentation.add_new_ticket.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.renderLoading
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.ticket.presentation.main.component.DepartmentItem
import ir.myter.bit24.R

/**
 * Department picker sheet. departmentsViewState chooses between loading, error with retry, and the
 * list; picking a department closes the sheet and reports it.
 */
@Composable
fun DepartmentSheetContent(
    departmentsViewState: ViewState,
    departmentsList: List<Department>,
    selectedDepartment: (Department) -> Unit,
    getDepartments: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(currentProDimensions.contentPadding),
    ) {
        // The title has weight 1f, so it takes all the width the close icon leaves and the icon
        // stays at the start of the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The close icon only invokes onDismissClicked, and the composable holds no state of
            // its own, so hiding the sheet is left to the caller.
            Bit24ProNewIconButton(iconRes = R.drawable.close_icon_new, onClick = onDismissClicked)
            Bit24ProText(modifier = Modifier.weight(1f), text = stringResource(id = R.string.relatedToPart), style = currentTypography.title3)
        }
        // Any ViewState other than Loading and Failed goes to the list branch, so an empty
        // departmentsList leaves only the header on screen.
        when (departmentsViewState) {
            // While loading, no department rows render, even if departmentsList already holds
            // items.
            ViewState.Loading -> renderLoading(modifier = Modifier.padding(currentProDimensions.contentPadding))
            // Retry calls getDepartments again.
            ViewState.Failed -> Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), textRes = R.string.tryAgain, onClick = getDepartments)
            // Items come from departmentsList; the view state only decides that the list is shown.
            else -> departmentsList.forEach { department ->
                DepartmentItem(department = department, onItemClicked = { selectedDepartment(department) })
            }
        }
    }
}
