/*
 * Renders the customer club tab, drawing nothing until both the ui model and the club info exist.
 */
package com.cytario.club.presentation.tab.customerclub

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.services.club.domain.club.entities.ClubInfo

class CustomerClubTabContentLambda(
    private val viewModel: CustomerClubTabViewModel,
    private val navigationCallback: (Any?) -> Unit,
    private val clubInfo: ClubInfo?,
) {

    @Composable
    operator fun invoke(uiModel: CustomerClubTabUiModel?, snackbarHostState: SnackbarHostState) {
        uiModel ?: return
        // Keyed on the view model, so the content gets the same action reference across
        // recompositions.
        val sendAction = remember(viewModel) { viewModel::sendAction }
        CustomerClubTabContent(uiModel, sendAction, navigationCallback, clubInfo ?: return)
    }
}
