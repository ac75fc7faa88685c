/*
 * Renders the details of one past investment. The screen function collects the view model's sticky
 * state with lifecycle awareness and passes it, with the loose-state flow and an action callback,
 * to the stateless content function. The content draws a toolbar and a column of title/value rows,
 * each built by DetailItem from the model. Toolbar and row clicks go back to the view model as an
 * InvestmentHistoryDetailsUiAction.
 */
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
import ir.myter.bit24.R
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

/**
 * Takes the state, the event flow and the action sink as parameters rather than the view model, so
 * it draws only what it is given; CommonScreen calls the content lambda with the current model.
 */
@Composable
fun InvestmentHistoryDetailsContent(
    navController: NavHostController,
    uiStickyState: State<UiState<InvestmentHistoryDetailsModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentHistoryDetailsModel>>,
    sendAction: (InvestmentHistoryDetailsUiAction) -> Unit,
) {
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.investment_detail,
                onEndClick = { sendAction(InvestmentHistoryDetailsUiAction.Back) },
            )
        },
        content = { detailsModel ->
            Column(modifier = Modifier.padding(currentProDimensions.horizontalPadding)) {
                // The order id row appears only when an id exists, and it is the only row given an
                // onClick, so it is the only row that shows the copy icon.
                detailsModel.investmentId?.let { investmentId ->
                    DetailItem(
                        title = "Order ID",
                        value = investmentId.toString(),
                        onClick = { sendAction(InvestmentHistoryDetailsUiAction.CopyOrderId) },
                    )
                }
                // The invested amount in its coin, the contract, the target and the rate; a settled
                // investment also shows what it paid.
                detailsModel.investmentDetails?.let { details ->
                    DetailItem(title = stringResource(R.string.investment_type), value = details.stringType)
                    // Amount and coin symbol are joined by one space, e.g. "0.5" and "BTC" give
                    // "0.5 BTC"; with no coin the value keeps a trailing space.
                    DetailItem(title = stringResource(R.string.investment_amount), value = details.amount + " " + details.amountCoin?.symbol.orEmpty())
                    DetailItem(title = stringResource(R.string.target_price), value = details.boundPrice.orEmpty())
                    // The "%" is appended after orEmpty(), so a missing APR still renders as a
                    // bare "%".
                    DetailItem(title = stringResource(R.string.highest_annual_profit), value = details.finalAPR.orEmpty() + "%")
                    DetailItem(title = stringResource(R.string.settlement_date), value = details.dueDate)
                    // The label comes from the model's derived status, so an absent status shows
                    // whatever InvestmentStatus.fromValue(0) maps to.
                    DetailItem(title = stringResource(R.string.status), value = stringResource(detailsModel.status.label))
                    // The settlement row is added only once paidAmount is non-null.
                    details.paidAmount?.let {
                        DetailItem(title = stringResource(R.string.settlement_amount), value = it + " " + details.paidCoin?.symbol.orEmpty())
                    }
                }
            }
        },
    )
}

/**
 * hiltViewModel() supplies the view model by default, scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun InvestmentHistoryDetailsScreen(
    navController: NavHostController,
    model: InvestmentHistoryDetailsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates are not consumed while the screen is in the background.
    val state = model.uiState.collectAsStateWithLifecycle()
    InvestmentHistoryDetailsContent(
        navController = navController,
        uiStickyState = state,
        uiLooseStateFlow = model.looseStateFlow,
        sendAction = { model.sendAction(it) },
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
    // SpaceBetween pushes the value group to the start and the title to the end; Bottom alignment
    // lines up their bottom edges when one side wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The copy icon and its spacer are added only when a click handler is given, and the
            // icon carries no content description.
            if (onClick != null) {
                Bit24ProClickableItem(onClick = onClick) {
                    Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
                }
                Spacer(modifier = Modifier.width(currentProDimensions.iconSpacing))
            }
            // The value defaults to LTR direction, so digits, separators and coin symbols keep
            // their order inside a right-to-left layout.
            StyledText(
                text = value,
                style = currentTypography.paragraph.copy(textDirection = valueTextDirection),
                color = valueColor
            )
        }

        // The title uses the secondary text color, which sets it apart from the value.
        StyledText(
            text = title,
            style = currentTypography.paragraph,
            color = Bit24Theme.currentColorSystem.secondaryText
        )
    }
}
