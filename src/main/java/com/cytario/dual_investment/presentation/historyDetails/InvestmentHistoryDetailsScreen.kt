package com.cytario.dual_investment.presentation.historyDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.R
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentHistoryDetailsContent(
    navController: NavHostController,
    uiStickyState: State<InvestmentHistoryDetailsModel>,
    uiLooseStateFlow: Flow<Any>,
    sendAction: (InvestmentHistoryDetailsUiAction) -> Unit,
) {
    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        onBack = { sendAction(InvestmentHistoryDetailsUiAction.Back) },
        content = { _, model ->
            val detailsModel = model as InvestmentHistoryDetailsModel
            detailsModel.investmentId?.let { investmentId ->
                DetailItem(
                    title = "Order ID",
                    value = investmentId.toString(),
                    onClick = { sendAction(InvestmentHistoryDetailsUiAction.CopyOrderId) },
                )
            }
        },
        onLooseState = { _, _, _ -> sendAction(InvestmentHistoryDetailsUiAction.LoadInvestmentDetails) },
    )
}

@Composable
fun InvestmentHistoryDetailsScreen(
    navController: NavHostController,
    model: InvestmentHistoryDetailsViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so the content sees no updates in
    // the background.
    val state = model.uiStickyState.collectAsStateWithLifecycle()
    InvestmentHistoryDetailsContent(
        navController = navController,
        uiStickyState = state,
        uiLooseStateFlow = model.uiLooseStateFlow,
        sendAction = (model::sendAction),
    )
}

// A row with the value (optionally preceded by a clickable icon) on one side and its title on the other.
@Composable
fun DetailItem(
    title: String,
    value: String,
    valueColor: Color = Bit24Theme.currentColorSystem.primaryText,
    valueTextDirection: TextDirection = TextDirection.Ltr,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Groups the icon and the value so SpaceBetween pushes the pair to one edge and the title
        // to the other.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The copy icon and its spacing appear only for rows given a click handler; plain rows
            // show just the value.
            if (onClick != null) {
                Bit24ProClickableItem(onClick = onClick) {
                    // The icon has no content description, so the click target carries no spoken
                    // label.
                    Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
                }
                Spacer(modifier = Modifier.width(currentProDimensions.iconSpacing))
            }
            // Direction defaults to left-to-right so numbers and ids keep their order inside
            // right-to-left layouts.
            StyledText(
                text = value,
                textStyle = currentTypography.paragraph.copy(textDirection = valueTextDirection),
                color = valueColor
            )
        }

        StyledText(
            text = title,
            textStyle = currentTypography.paragraph,
            color = Bit24Theme.currentColorSystem.secondaryText
        )
    }
}
