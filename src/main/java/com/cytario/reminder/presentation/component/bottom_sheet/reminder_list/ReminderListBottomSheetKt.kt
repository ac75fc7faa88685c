package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.Bit24Text
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ImageWithUrl
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.reminder.presentation.component.ReminderEmptyContent
import com.cytario.util.common.ext.digitify2
import com.cytario.util.common.ext.parseDoubleSafe
import com.cytario.util.common.ext.valueLineOrEmpty
import ir.myter.bit24.R

/**
 * Shows the reminders for one pair as a bottom sheet. Deleting is confirmed on another
 * destination, and its result comes back through deleteReminderResultRecipient.
 */
@Composable
fun ReminderListBottomSheet(
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    deleteReminderResultRecipient: ResultRecipient,
    viewModel: ReminderListBottomSheetViewModel = hiltViewModel(),
) {

    // The list is fetched again only when the delete result is true. A false or cancelled result
    // leaves the current list as it is.
    ResultRecipient<Boolean>(deleteReminderResultRecipient) { isSuccess ->
        if (isSuccess) {
            viewModel.sendAction(ReminderListBottomSheetUiActions.OnGetReminderList)
        }
    }

    val navController = LocalNavResumedState.current

    // The state is collected with the lifecycle, so collection stops while the screen is below the
    // started state.
    val listUiState = viewModel.uiState.collectAsStateWithLifecycle()

    val uiEventFlow = viewModel.uiEvent

    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = navController,
        screenUiState = listUiState,
        uiEventFlow = uiEventFlow,
        onAction = viewModel::sendAction,
        topBarColor = Bit24Theme.currentColorSystem.bottom_sheet_background,
        backGroundColor = Bit24Theme.currentColorSystem.bottom_sheet_background,
        isBottomSheet = true,
        topBar = {
            ReminderListTopBar(viewModel = viewModel)
        },
        screenContent = {
            ReminderListContent(
                uiModel = it.requireData,
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol,
                onAction = viewModel::sendAction,
            )
        }
    )
}

@Composable
private fun ReminderItem(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    uiModel: ReminderListBottomSheetUiModel
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A quote of exactly "IRT" selects the IRT price. Any other quote falls back to the USDT
        // price. A missing coin or price shows "-".
        val price = if (quoteCoinSymbol == "IRT") {
            uiModel.coinData?.irtPrice?.digitify2()
        } else {
            uiModel.coinData?.usdtPrice?.digitify2()
        }

        Bit24Text(
            text = price.valueLineOrEmpty("-"),
            color = Bit24Theme.currentColorSystem.brand_main_black,
            style = Bit24Theme.currentTypography.body1_narrow_regular
        )

        Spacer(Modifier.width(Bit24Theme.currentProDimensions.horizontalSpaceSmall))

        Bit24Text(
            text = stringResource(
                R.string.dataInParanteses,
                (if (uiModel.coinData?.changePercent.parseDoubleSafe() >= 0)
                    stringResource(R.string.plus)
                else
                    stringResource(R.string.emptyString)).trim() +
                        uiModel.coinData?.changePercent.valueLineOrEmpty("-") +
                        "%"
            ),
            color = if (uiModel.coinData?.changePercent.parseDoubleSafe() >= 0)
                Bit24Theme.currentColorSystem.buy_price_line
            else
                Bit24Theme.currentColorSystem.sell_price_line,
            style = Bit24Theme.currentTypography.body2_narrow_regular.copy(textDirection = TextDirection.Ltr)
        )

        // This weighted spacer absorbs the free width, pushing the pair label and icon to the end
        // of the row.
        Spacer(Modifier.weight(1f))

        // The base symbol is drawn in the main colour. The slash and quote symbol are drawn in the
        // subtitle colour, giving "BASE/QUOTE".
        Text(
            text = buildAnnotatedString {

                withStyle(
                    SpanStyle(
                        Bit24Theme.currentColorSystem.brand_main_black,
                    )
                ) {
                    append(baseCoinSymbol)
                }

                withStyle(
                    SpanStyle(
                        Bit24Theme.currentColorSystem.icon_subtitle
                    )
                ) {
                    append(stringResource(R.string.slash))
                    append(quoteCoinSymbol)
                }

            },
            style = Bit24Theme.currentTypography.body1_narrow_regular
        )

        Spacer(Modifier.width(Bit24Theme.currentProDimensions.horizontalSpaceLarge))

        ImageWithUrl(
            modifier = Modifier.size(Bit24Theme.currentProDimensions.borderedBoxRadius),
            urlString = uiModel.coinData?.imageUrl,
            isCircle = true
        )

    }
}

@Composable
fun ReminderListContent(
    uiModel: ReminderListBottomSheetUiModel,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    onAction: (ReminderListBottomSheetUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPaddingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReminderItem(
            baseCoinSymbol = baseCoinSymbol,
            quoteCoinSymbol = quoteCoinSymbol,
            uiModel = uiModel
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Bit24Theme.currentProDimensions.verticalPaddingSmall),
            color = Bit24Theme.currentColorSystem.divider
        )

        // When the list is empty, only the empty-state content is shown, and it offers a new
        // reminder. The delete-all bar and the add button appear only when at least one reminder
        // exists.
        if (uiModel.list.reminderList.isEmpty()) {
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = Bit24Theme.currentProDimensions.cardSemiRadiusLarge,
                            topEnd = Bit24Theme.currentProDimensions.cardSemiRadiusLarge,
                        )
                    )
                ,
                Alignment.Center
            ) {
                ReminderEmptyContent(
                    modifier = Modifier,
                    onAction = {
                        onAction(
                            ReminderListBottomSheetUiActions.OnNewReminderClick
                        )
                    }
                )
            }
        } else {
            // The bar and the LazyColumn are both children of one box, so they are stacked from
            // the same top-left corner rather than placed one below the other.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                DeleteAllBar(
                    uiModel = uiModel,
                    onAction = onAction
                )

                LazyColumn {
                    // The first item is a spacer, so the first reminder does not start at the very
                    // top of the stacked box.
                    item {
                        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.verticalSpaceLarge))
                    }

                    items(
                        items = uiModel.list.reminderList,
                        key = { it.id!! },
                    ) {
                        ReminderListItem(
                            modifier = Modifier
                                .fillParentMaxWidth()
                            ,
                            item = it,
                            onDeleteClick = { onAction(ReminderListBottomSheetUiActions.OnDeleteReminderClick(it.id!!)) },
                            onEditClick = { onAction(ReminderListBottomSheetUiActions.OnEditReminderClick(it)) }
                        )
                    }

                }
            }

            Bit24ProNewButton(
                modifier = Modifier
                    .fillMaxWidth(),
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.button_fill),
                buttonSize = ButtonSize.Large,
                leadingIcon = R.drawable.plus_transparent,
                onClick = { onAction(ReminderListBottomSheetUiActions.OnNewReminderClick) },
                iconTint = Bit24Theme.currentColorSystem.button_icon,
                contentColor = Bit24Theme.currentColorSystem.button_text,
                contentDescription = R.string.newAlert,
            )

            // The bottom gap below the button reuses the horizontal medium padding value.
            Spacer(Modifier.height(Bit24Theme.currentProDimensions.horizontalPaddingMedium))

        }
    }
}

@Composable
fun DeleteAllBar(
    modifier: Modifier = Modifier,
    uiModel: ReminderListBottomSheetUiModel,
    onAction: (ReminderListBottomSheetUiActions) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is a text-style button with the sheet background as its fill. It only sends the
        // delete-all action; any confirmation is handled by whoever receives the action.
        Bit24ProNewButton(
            buttonType = ButtonType.TextButton(Bit24Theme.currentColorSystem.bottom_sheet_background),
            buttonSize = ButtonSize.Small,
            typography = Bit24Theme.currentTypography.button_large_bold,
            contentColor = Bit24Theme.currentColorSystem.button_text,
            contentDescription = R.string.deleteAll,
            onClick = { onAction(ReminderListBottomSheetUiActions.OnDeleteAllReminderClick) }
        )

        Bit24Text(
            modifier = Modifier
                .padding(vertical = Bit24Theme.currentProDimensions.verticalPaddingMedium),
            text = uiModel.maxAllowed + stringResource(R.string.slash) + uiModel.remained + " " + stringResource(R.string.alert),
            style = Bit24Theme.currentTypography.body1_regular,
            color = Bit24Theme.currentColorSystem.text_subtitle
        )

    }
}
