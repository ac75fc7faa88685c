/*
 * Lists the actions the network chooser sheet's view model handles, from loading networks and
 * picking one to the internal-transfer and auth-warning dialogs and closing the sheet.
 */
package com.cytario.wallet.core.networkChooser

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface NetworkChooserSheetUiAction : UiAction {

    data object GetNetworks : NetworkChooserSheetUiAction

    data class OnNetworkSelected(
        val networks: Networks?,
        val network: Network,
    ) : NetworkChooserSheetUiAction

    data object OnInternalTransferClicked : NetworkChooserSheetUiAction
    data object OnDismissInternalTransferLimitDialog : NetworkChooserSheetUiAction

    data object OnDismissAuthWarningDialogs : NetworkChooserSheetUiAction

    /**
     * A null route only dismisses the warning; a non-null one also navigates.
     */
    data class OnAuthWarningAction(val route: NavRoutes?) : NetworkChooserSheetUiAction

    data object NavigateBack : NetworkChooserSheetUiAction
}
