package com.cytario.ticket.presentation.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.security.presentation.pages.filter_address.WalletHistoryTabLambda
import com.cytario.services.lite.ticket.domain.entities.Department

@Composable
fun DepartmentItem(
    modifier: Modifier = Modifier,
    department: Department,
    onItemClicked: () -> Unit
) {
    // The whole row width is clickable. The department is passed to the content lambda unchanged,
    // and clicks are forwarded without any argument.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onItemClicked,
        content = { WalletHistoryTabLambda(department) }
    )
}
