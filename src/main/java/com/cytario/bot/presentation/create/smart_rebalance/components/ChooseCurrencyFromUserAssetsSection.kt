package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.ui.ThemedLabelText
import com.cytario.core.ui.ThemedStyledText
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.component.ClickableItem
import ir.myter.bit24.R

/**
 * Bottom-sheet section for choosing which of the user's assets join a smart rebalance. It holds no
 * state of its own: the search text, the selection, the error flags and the paging state all come
 * from the ui model, and every user action is passed back through the callbacks.
 */
@Composable
fun ChooseCurrencyFromUserAssetsSection(
    modifier: Modifier,
    uiModel: CreateSmartReBalanceUiModel,
    onBack: () -> Unit,
    onAddCurrency: () -> Unit,
    onGoToBuyFiat: () -> Unit,
    onSearchChange: (String) -> Unit,
    onSelectAsset: (Asset) -> Unit,
    onRemoveAsset: (Asset) -> Unit,
    onAmountChange: (Asset, String) -> Unit,
    onAdd: () -> Unit,
    onDetails: () -> Unit,
) {
    val pagingState = uiModel.userAssetsPagingState
    // The remember keys only rebuild the derived state when the paging state's empty or loading
    // flags change; an empty list is treated the same as loading, so the header, search field and
    // footer are hidden whenever there are no user assets.
    val isLoading by remember(pagingState.isEmpty, pagingState.isLoading) {
        derivedStateOf { uiModel.userAssetsPagingState.run { isEmpty || isLoading } }
    }
    val addedAssets = uiModel.addedAssets
    Column(
        modifier = Modifier
            .background(Bit24Theme.colors.sectionBackground, RectangleShape)
            .fillMaxWidth(),
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                start = dimens.paddingHorizontal,
                top = dimens.paddingTop,
                end = dimens.paddingHorizontal
            ),

            ) {
            ThemedLabelText(
                text = stringResource(id = R.string.add_crypto_currency),
                style = typography.title
            )
            Spacer(modifier = Modifier.width(dimens.iconSpacing))
            Bit24ProNewIconButton(
                icon = IconButtonType.Icon(),
                iconRes = R.drawable.back,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                backgroundColor = Color.Transparent,
                iconColor = Bit24Theme.colors.iconPrimary,
                onClick = onBack
            )
        }

        Spacer(modifier = Modifier.height(dimens.sectionSpacing))

        // The attention prefix is appended in its own colored span before the threshold message,
        // so only the prefix is highlighted.
        ThemedStyledText(
            modifier = Modifier.padding(
                horizontal = dimens.contentPadding,
                vertical = dimens.itemSpacing
            ),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.colors.attention
                    )
                ) {
                    append(stringResource(id = R.string.attention_label))
                }

                append(stringResource(id = R.string.assets_below_investment_threshold))
            },
            style = typography.body,
            color = Bit24Theme.colors.textPrimary
        )

        // The balance header and the search field are composed only when assets exist and loading
        // has finished.
        if (!isLoading) {
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))

            ClickableItem(
                modifier = Modifier.padding(horizontal = dimens.paddingHorizontal),
                onClick = onAddCurrency
            ) {
                ThemedLabelText(
                    text = stringResource(id = R.string.CryptoCurrency),
                    style = typography.body
                )
            }

            Bit24ProNewTextField(
                modifier = Modifier
                    .padding(
                        start = dimens.paddingHorizontal,
                        top = dimens.paddingTop,
                        end = dimens.paddingHorizontal,
                        bottom = dimens.paddingBottom
                    )
                    .fillMaxWidth(),
                value = uiModel.searchUserAssetsText,
                height = dimens.textFieldHeight,
                backgroundColor = Bit24Theme.colors.textFieldBackground,
                placeholderRes = R.string.searchCoinName,
                properties = textFieldProperties(TextFieldSize2.Small),
                curveType = CurveType.Full,
                borderShown = false,
                enabled = true,
                onValueChange = { onSearchChange(it) },
                layoutDirection = LayoutDirection.Ltr,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.paddingHorizontal, vertical = dimens.itemSpacing)
            ) {
                ThemedLabelText(
                    text = stringResource(id = R.string.available_balance),
                    style = typography.body,
                    color = Bit24Theme.colors.textSecondary
                )

                // The weighted spacer pushes the second label to the far end of the row, so the
                // two labels line up over the columns of the list below.
                Spacer(modifier = Modifier.weight(1f))

                ThemedLabelText(
                    text = stringResource(id = R.string.CryptoCurrency),
                    style = typography.body,
                    color = Bit24Theme.colors.textSecondary
                )
            }

        }
        // The list is always composed, in both states, so paging keeps running while the header
        // and footer are hidden; without them it gets more room, 400.dp instead of 280.dp.
        LazyColumn(
            modifier = if (!isLoading) Modifier.heightIn(max = 280.dp) else Modifier.heightIn(max = 400.dp)
        ) {
            userAssetsItems(
                uiModel = uiModel,
                onDetails = onDetails,
                onAmountChange = onAmountChange,
                onSelectAsset = onSelectAsset,
                onRemoveAsset = onRemoveAsset,
                onGoToBuyFiat = onGoToBuyFiat,
                onAddCurrency = onAddCurrency,
            )
        }

        if (!isLoading) {

            HorizontalDivider(
                modifier = Modifier
                    .height(dimens.itemSpacing)
                    .padding(horizontal = dimens.contentPadding),
                color = Bit24Theme.colors.divider
            )

            Column(
                modifier = Modifier
                    .padding(top = dimens.itemSpacing)
                    .fillMaxWidth()
                    .background(Bit24Theme.colors.sectionBackground, RectangleShape)
            ) {

                // The maximum error takes priority; if both flags are set, only the maximum
                // message is shown.
                if (uiModel.maximumSelectedAssetsError) {
                    // This uses the section's modifier parameter instead of a fresh Modifier, so
                    // any padding or size passed in by the caller is applied to this error text
                    // too.
                    ResourceText(
                        modifier = modifier.padding(bottom = dimens.textPadding),
                        textRes = R.string.maximum_selected_currency_error,
                        style = typography.body,
                        color = Bit24Theme.colors.error
                    )
                } else if (uiModel.minimumSelectedAssetsError) {
                    ResourceText(
                        modifier = modifier.padding(bottom = dimens.textPadding),
                        textRes = R.string.minimum_selected_currency_error,
                        style = typography.body,
                        color = Bit24Theme.colors.error
                    )
                }

                ThemedLabelText(
                    modifier = Modifier.padding(
                        start = dimens.contentPadding,
                        top = dimens.footerPadding,
                        end = dimens.contentPadding,
                        bottom = dimens.textPadding
                    ),
                    text = stringResource(
                        id = R.string.selected_assets_count,
                        addedAssets.size,
                        10
                    ),
                    style = typography.body
                )

                // The selected row is skipped when nothing is selected, so no empty strip takes up
                // space between the count and the button.
                if (addedAssets.isNotEmpty()) {
                    // Selected assets are laid out right-to-left
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        SelectedAssetsRow(
                            uiModel = uiModel,
                            onRemoveAsset = onRemoveAsset
                        )
                    }
                }

                Bit24ProNewButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimens.contentPadding,
                            top = dimens.buttonTopPadding,
                            end = dimens.contentPadding,
                            bottom = dimens.footerPadding
                        ),
                    size = ButtonSize.Large,
                    text = stringResource(id = R.string.add),
                    onClick = { onAdd() }
                )
            }
        }
    }
}
