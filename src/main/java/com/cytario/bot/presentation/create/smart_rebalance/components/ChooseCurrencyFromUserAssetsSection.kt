/*
 * Renders a Compose section where the user picks assets from their holdings for a smart rebalance.
 * It reads everything from a CreateSmartReBalanceUiModel and reports each interaction through
 * callbacks, keeping no state of its own beyond a derived loading flag.
 * ChooseCurrencyFromUserAssetsSection draws a title row and an attention note. Once the paged
 * asset list has items and is not loading, it also shows a search field, column headers and a
 * footer with error text, the selected count, chips and an add button. userAssetsItems fills the
 * list: it toggles assets in and out of the choice, gives each chosen asset a slider and calls
 * onDetails for the next page. Any visible change appears only after the caller updates uiModel.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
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
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import ir.myter.bit24.R

@Composable
fun ChooseCurrencyFromUserAssetsSection(
    modifier: Modifier,
    uiModel: CreateSmartReBalanceUiModel,
    onBack: () -> Unit,
    onAddCurrency: () -> Unit,
    onGoToBuyFiat: () -> Unit,
    onSearchChange: (String) -> Unit,
    onSelectAsset: (SmartRebalanceUserAsset) -> Unit,
    onRemoveAsset: (SmartRebalanceUserAsset) -> Unit,
    onAmountChange: (SmartRebalanceUserAsset, Float) -> Unit,
    onAdd: () -> Unit,
    onDetails: () -> Unit,
) {
    // Read once per composition so the remember keys below see the paging flags of the current
    // uiModel.
    val pagingState = uiModel.userAssetsPagingState
    // The flag is true when the list is empty or a load is running. For example, an empty list
    // that has finished loading still counts as loading here, so the header and footer stay
    // hidden. The keyed remember rebuilds the derived state whenever either flag changes.
    val isLoading by remember(pagingState.isEmpty, pagingState.isLoading) {
        derivedStateOf { uiModel.userAssetsPagingState.run { isEmpty || isLoading } }
    }
    // The chosen assets, used for the selected count and for deciding whether the chip row is
    // composed.
    val addedAssets = uiModel.addedAssets
    Column(
        modifier = modifier
            .background(Bit24Theme.colors.sectionBackground, RectangleShape)
            .fillMaxWidth(),
    ) {

        // The title row, with the back icon button placed after the title and wired to onBack.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                start = dimens.paddingHorizontal,
                top = dimens.paddingTop,
                end = dimens.paddingHorizontal
            ),

            ) {
            Bit24ProText(
                text = stringResource(id = R.string.add_crypto_currency),
                style = typography.title
            )
            Spacer(modifier = Modifier.width(dimens.iconSpacing))
            Bit24ProNewIconButton(
                icon = R.drawable.back,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                onClick = onBack
            )
        }

        Spacer(modifier = Modifier.height(dimens.sectionSpacing))

        // One Text with two spans: the attention label takes the attention color from its
        // SpanStyle, and the sentence after it falls back to the textPrimary color passed below.
        Text(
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

        // The add-currency entry, search field and column headers appear only when the list has
        // items and no load is running.
        if (!isLoading) {
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))

            // Uses the same onAddCurrency callback as the deposit button that the list shows when
            // it is empty.
            ClickableItem(
                modifier = Modifier.padding(horizontal = dimens.paddingHorizontal),
                onClick = onAddCurrency
            ) {
                Bit24ProText(
                    text = stringResource(id = R.string.CryptoCurrency),
                    style = typography.body
                )
            }

            // The field is controlled: typed text goes out through onSearchChange and shows only
            // once uiModel.searchUserAssetsText carries it back.
            Bit24ProNewTextField(
                modifier = Modifier
                    .padding(
                        start = dimens.paddingHorizontal,
                        top = dimens.paddingTop,
                        end = dimens.paddingHorizontal,
                        bottom = dimens.paddingBottom
                    )
                    .fillMaxWidth(),
                text = uiModel.searchUserAssetsText,
                placeholderRes = R.string.searchCoinName,
                onValueChanged = { onSearchChange(it) },
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.paddingHorizontal, vertical = dimens.itemSpacing)
            ) {
                Bit24ProText(
                    text = stringResource(id = R.string.available_balance),
                    style = typography.body,
                    color = Bit24Theme.colors.textSecondary
                )

                // The weighted spacer pushes the second header to the far edge, so the headers
                // line up with the value and symbol on each list row.
                Spacer(modifier = Modifier.weight(1f))

                Bit24ProText(
                    text = stringResource(id = R.string.CryptoCurrency),
                    style = typography.body,
                    color = Bit24Theme.colors.textSecondary
                )
            }

        }
        // The list height is capped at 280dp while the header and footer are shown, and at 400dp
        // when they are hidden and the list has the section to itself.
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

        // The footer follows the same rule as the header, so an empty or loading list never shows
        // the count or the add button.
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

                // At most one error line shows, and the maximum error wins when both flags are
                // set.
                if (uiModel.maximumSelectedAssetsError) {
                    // This uses a fresh Modifier, so padding or size passed in by the caller
                    // applies only to the section.
                    Bit24ProText(
                        modifier = Modifier.padding(bottom = dimens.textPadding),
                        text = R.string.maximum_selected_currency_error,
                        style = typography.body,
                        color = Bit24Theme.colors.error
                    )
                } else if (uiModel.minimumSelectedAssetsError) {
                    Bit24ProText(
                        modifier = Modifier.padding(bottom = dimens.textPadding),
                        text = R.string.minimum_selected_currency_error,
                        style = typography.body,
                        color = Bit24Theme.colors.error
                    )
                }

                // The count comes from addedAssets.size, so it changes with every add or remove;
                // the second format argument is the fixed 10.
                Bit24ProText(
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

                // The chip row is composed only when at least one asset is chosen, so no empty row
                // takes up space.
                if (addedAssets.isNotEmpty()) {
                    // Selected assets are laid out right-to-left
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        SelectedAssetsRow(
                            uiModel = uiModel,
                            onRemoveAsset = onRemoveAsset
                        )
                    }
                }

                // onAdd is only forwarded; this code does no check of its own, and any error flag
                // above comes from uiModel.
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

/**
 * The user's assets of the picker (lost in source form, written from its call): an asset tapped
 * joins the choice ([onSelectAsset]) or leaves it ([onRemoveAsset]); a chosen one's slider sets the
 * share of its balance invested ([onAmountChange]); the list's end loads the next page
 * ([onDetails]). With no asset, deposit ([onAddCurrency]) and buy ([onGoToBuyFiat]).
 */
private fun LazyListScope.userAssetsItems(
    uiModel: CreateSmartReBalanceUiModel,
    onDetails: () -> Unit,
    onAmountChange: (SmartRebalanceUserAsset, Float) -> Unit,
    onSelectAsset: (SmartRebalanceUserAsset) -> Unit,
    onRemoveAsset: (SmartRebalanceUserAsset) -> Unit,
    onGoToBuyFiat: () -> Unit,
    onAddCurrency: () -> Unit,
) {
    // The empty state, the rows and the next-page trigger below are all decided from this one
    // paging snapshot.
    val paging = uiModel.userAssetsPagingState
    // The deposit and buy buttons appear only for a finished, empty load. While an empty list is
    // still loading, nothing is emitted.
    if (paging.isEmpty && !paging.isLoading) item {
        Column(Modifier.fillMaxWidth().padding(dimens.contentPadding)) {
            Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.deposit), onClick = onAddCurrency)
            Spacer(Modifier.height(dimens.itemSpacing))
            Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.buy), onClick = onGoToBuyFiat)
        }
    }
    // A listed asset is matched to its chosen entry by coinId, not by identity. The chosen entry
    // carries its own investment percent, so it is the one passed to the remove and slider
    // callbacks.
    itemsIndexed(paging.items) { index, asset ->
        val added = uiModel.addedAssets.firstOrNull { it.coinId == asset.coinId }
        // Pagination: with 20 items, the row at index 19 starts an effect keyed on size 20 that
        // calls onDetails once. Recomposing that same row does not call it again. After the list
        // grows to 40, the effect moves to index 39 with a new key.
        if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading) {
            LaunchedEffect(paging.items.size) { onDetails() }
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = dimens.paddingHorizontal, vertical = dimens.itemSpacing)) {
            // Tapping the row toggles the choice: a chosen asset is removed through its matched
            // entry, and an unchosen one is selected as listed.
            Row(Modifier.fillMaxWidth().clickable { if (added != null) onRemoveAsset(added) else onSelectAsset(asset) }) {
                Bit24ProText(text = asset.availableValue)
                Spacer(Modifier.weight(1f))
                // A check mark prefix marks chosen assets next to their symbol.
                Bit24ProText(text = (if (added != null) "✓ " else "") + asset.coinSymbol)
            }
            // Only chosen assets get a slider. A null percent shows as 0f, and each move reports
            // the chosen entry with the new value.
            if (added != null) {
                Bit24ProSlider(value = added.customAssetInvestmentPercentValue ?: 0f, onValueChange = { onAmountChange(added, it) })
            }
        }
    }
}

/** The chosen assets' chips (lost in source form, written from its call): a chip tapped leaves the choice. */
@Composable
private fun SelectedAssetsRow(uiModel: CreateSmartReBalanceUiModel, onRemoveAsset: (SmartRebalanceUserAsset) -> Unit) {
    // Each chosen asset becomes one chip, and tapping a chip passes that asset to onRemoveAsset.
    Row(Modifier.fillMaxWidth().padding(horizontal = dimens.contentPadding)) {
        // Under the right-to-left direction set by the caller, the end padding falls on each
        // chip's left side, spacing the chips in right-to-left order.
        uiModel.addedAssets.forEach { asset ->
            SelectedAssetChip(modifier = Modifier.padding(end = dimens.itemSpacing), userAsset = asset, onClick = onRemoveAsset)
        }
    }
}
