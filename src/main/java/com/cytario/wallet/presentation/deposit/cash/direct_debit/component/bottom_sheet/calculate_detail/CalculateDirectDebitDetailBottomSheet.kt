/*
 * Builds the deposit-detail bottom sheet for a direct-debit deposit. The screen composable
 * collects the view model's uiState and passes it, together with the view model's event flow and
 * its sendAction, to CommonScreen along with a top bar and a content lambda. The top bar's close
 * button sends Dismiss. The content lists bank name, requested amount and bank fee, then shows the
 * final payable amount and a confirm button that sends HandlePayment. Every user action goes
 * through sendAction, so the view model decides what dismissing or paying does.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatAsToman
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentMapOf

@Composable
fun CalculateDirectDebitDetailBottomSheet(
    viewModel: CalculateDirectDebitDetailBottomSheetViewModel = hiltViewModel()
) {
    // The returned State receives new values only while the lifecycle is at least STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // animateContentSize lets the sheet's height animate when the content for a new ui model
    // changes size.
    CommonScreen<CalculateDirectDebitDetailBottomSheetUiModel>(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        navController = LocalNavController.current,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem().surface,
        topBar = {
            CalculateDetailTopBar(
                onBack = { viewModel.sendAction(CalculateDirectDebitDetailBottomSheetUiActions.Dismiss) }
            )
        },
        content = { uiModel ->
            CalculateDetailContent(
                model = uiModel,
                onAction = viewModel::sendAction
            )
        }
    )

}


@Composable
fun CalculateDetailTopBar(
    onBack: () -> Unit
) {
    // The close button is pinned to the top-start corner of the same Box the title spans. The
    // title is right-aligned, so in a left-to-right layout it sits at the side opposite the
    // button.
    Box(
        modifier = Modifier.fillMaxWidth().background(
            Bit24Theme.currentColorSystem().surface,
            RectangleShape
        ).padding(
            horizontal = currentProDimensions().topBarPadding
        ),
    ) {
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopStart).padding(
                vertical = currentProDimensions().topBarPadding
            ),
            type = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                cSize = currentProDimensions().iconButtonSize,
                cIconSize = currentProDimensions().iconSize,
                cContentPadding = currentProDimensions().sectionSpacing
            ),
            onClick = onBack,
            shape = CurveType.Full,
            backgroundColor = Color.Transparent,
            contentColor = Bit24Theme.currentColorSystem().iconPrimary,
        )

        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(
                horizontal = currentProDimensions().itemSpacing,
                vertical = currentProDimensions().titleVerticalPadding
            )) {
            // Keeps the title to one line and ellipsizes a localized string that is too long.
            StyledText(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.depositDetail),
                style = currentTypography().title,
                textColor = Bit24Theme.currentColorSystem().textPrimary,
                textAlign = TextAlign.Right,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

        }
    }
}



@Composable
fun CalculateDetailContent(
    model: CalculateDirectDebitDetailBottomSheetUiModel,
    onAction: (CalculateDirectDebitDetailBottomSheetUiActions) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = currentProDimensions().contentPadding
        )
        .padding(
            bottom = currentProDimensions().contentPadding
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // persistentMapOf keeps insertion order, so the rows appear as bank name, requested
        // amount, then fee. The labels are the map keys, so if two labels resolved to the same
        // text, the later entry would replace the earlier one and only one row would show. Each
        // value is nullable: a missing bank, amount, calculationDetail or fee yields null, and
        // orPlaceholder("-") then supplies the row text.
        persistentMapOf(
            stringResource(R.string.bankName) to model.bank?.name,
            stringResource(R.string.requestedPrice) to model.amount?.formatAsToman(),
            stringResource(R.string.bankFee) to model.calculationDetail?.fee?.formatAsToman(),
        ).forEach {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value is emitted before its label, so with SpaceBetween the value sits at
                // the start edge and the label at the end edge.
                StyledText(
                    text = it.value.orPlaceholder("-"),
                    style = currentTypography().body,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                )
                StyledText(
                    text = it.key,
                    style = currentTypography().body,
                    textColor = Bit24Theme.currentColorSystem().textSecondary,
                )
            }
            // A spacer follows every row, including the last one. Together with the spacer below,
            // the gap above the divider is twice itemSpacing.
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        }

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        Divider(
            color = Bit24Theme.currentColorSystem().divider
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        StyledText(
            text = stringResource(R.string.totalPayableAmount),
            style = currentTypography().body,
            textColor = Bit24Theme.currentColorSystem().textSecondary,
        )

        // The total comes only from calculationDetail.finalAmount and is not summed here from
        // amount and fee. A null calculationDetail therefore shows the placeholder even when
        // amount is known.
        StyledText(
            text = model.calculationDetail?.finalAmount?.formatAsToman().orPlaceholder("-"),
            style = currentTypography().headline,
            textColor = Bit24Theme.currentColorSystem().textPrimary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        // The button's look comes from model.buttonViewState. The click lambda always sends
        // HandlePayment, and whether it fires in a given state depends on Bit24ProNewButton.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(1f),
            buttonSize = ButtonSize.Large,
            text = stringResource(R.string.confirmAndPay),
            viewState = model.buttonViewState,
            onClick = { onAction(CalculateDirectDebitDetailBottomSheetUiActions.HandlePayment) }
        )

    }
}
