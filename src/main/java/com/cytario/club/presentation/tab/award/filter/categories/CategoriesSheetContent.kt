/*
 * Renders the category picker sheet: a toolbar and search field stacked in a column, followed by a
 * row of cancel and add buttons. User input leaves only through onAction, and the two buttons also
 * call onDismiss. The search text shown is read back from the sheet state rather than held
 * locally.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewSheetToolbar
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.properties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.viewmodel.StickyState
import ir.myter.bit24.R

/**
 * Stateless: it reads the query from state and reports every change and button press through
 * onAction, so the view model owns all sheet data.
 */
@Composable
internal fun CategoriesSheetContent(
    state: StickyState<CategoriesSheetUiModel>,
    onDismiss: () -> Unit,
    onAction: (CategoriesSheetUiActions) -> Unit
) {

    Column(modifier = Modifier.fillMaxWidth()) {
        // The back arrow only calls onDismiss and sends no action, unlike the cancel button below.
        Bit24ProNewSheetToolbar(
            title = R.string.choosePrizeType,
            onBackClick = onDismiss,
        )
        // The field is controlled: it shows the searchQuery from state(), or an empty string when
        // the state holds no model, so typed text appears only once the view model stores the
        // query it gets from OnEnteredQuery.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Bit24Theme.sizeTheme.paddingHorizontal)
                .padding(bottom = Bit24Theme.sizeTheme.bottomSpacing),
            value = state()?.searchQuery.orEmpty(),
            backgroundColor = Bit24Theme.colors.surface,
            onValueChange = {
                onAction(CategoriesSheetUiActions.OnEnteredQuery(it))
            },
            textFieldProperties = properties(TextFieldSize.Medium),
            placeholder = R.string.search,
            curveType = CurveType.Full
        )
    }
    AnimatedVisibility(visible = true) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.colors.surface, shape = RectangleShape
                )
                .padding(
                    horizontal = Bit24Theme.sizeTheme.paddingHorizontal,
                    vertical = Bit24Theme.sizeTheme.paddingVertical
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.sizeTheme.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons take weight 1f, so they split the row's width equally after the
            // itemSpacing gap.
            Bit24ProNewButton(
                text = R.string.cancel,
                buttonType = ButtonType.Outline(Bit24Theme.colors.surface, Bit24Theme.colors.border),
                size = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                background = Bit24Theme.colors.textPrimary,
                textStyle = Bit24Theme.typography.button,
            ) {
                // The action is sent before onDismiss, so the view model sees the cancel before
                // the sheet closes.
                onAction.invoke(CategoriesSheetUiActions.OnCancelClick)
                onDismiss()
            }
            Bit24ProNewButton(
                text = R.string.add,
                buttonType = ButtonType.Fill(color = Bit24Theme.colors.primary),
                size = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.typography.button,
            ) {
                // Same order as cancel: OnAddClick reaches the view model first, then the sheet is
                // dismissed.
                onAction.invoke(CategoriesSheetUiActions.OnAddClick)
                onDismiss()
            }
        }
    }
}
