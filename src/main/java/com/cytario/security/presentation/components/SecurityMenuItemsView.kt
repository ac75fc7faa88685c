/*
 * Lists security settings as toggle rows under a right-aligned header, with one SecurityToggleItem
 * per entry in state.items. Each row gets its checked flag and view state by passing the whole
 * SecurityActionsState to its item, and taps go up through onSettingChange.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun SecurityMenuItemsView(
    state: SecurityActionsState,
    onSettingChange: (SecuritySettingMenuType, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        plainText(
            modifier = Modifier.align(Alignment.End).padding(horizontal = currentProDimensions().horizontalPadding),
            value = stringResource(id = R.string.enterUserAccount),
            style = currentTypography().headerText,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().headerSpacing))
        // The tap sends the negation of the checked value from this composition, so it requests
        // the opposite of what the row shows. The row changes only once a new state arrives.
        state.items.forEachIndexed { index, it ->
            SecurityToggleItem(
                textRes = it.textRes,
                checked = it.isSettingChecked(state),
                viewState = it.settingCall(state),
                onToggleClicked = {
                    onSettingChange(it, !it.isSettingChecked(state))
                },
            )
            // Spacers go between rows only: with three items, indices 0 and 1 get one and index 2
            // does not. An empty list shows just the header.
            if (index < state.items.lastIndex) {
                Spacer(modifier = Modifier.height(currentProDimensions().dividerSpacing))
            }
        }
    }
}
