/*
 * Draws the home screen's top section from one HomeUiModel snapshot and turns every tap into a
 * HomeUiAction passed to sendAction, so it never changes state itself. From top to bottom it shows
 * an optional info toolbar, then a row with the portfolio button and the visibility toggle, then
 * one of three views chosen by the wallet data state, and last the assets toolbar. The showAssets
 * and hasBalance flags decide whether amounts are masked, zeroed or shown. Any change, such as a
 * toggle or a retry, appears only after a new model arrives and the screen recomposes.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ext.gradientBorder
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.isNotEmptyList
import kotlinx.collections.immutable.persistentListOf

import ir.myter.bit24.R

@Composable
internal fun HomeScreenInfoBar(
    state: HomeUiModel,
    sendAction: (action: HomeUiAction) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // These four values are read once per composition. The branches below react to them only
        // when a new HomeUiModel is passed in.
        val toolbarState = state.toolbarState
        val showAssets = state.showAssets
        val hasBalance = state.hasBalance
        val walletData = state.walletDataHolder
        // toolbarState is a local val, so the is check smart-casts it and lets the WithInfo fields
        // be read inside. For any other toolbar state, both the info toolbar and its trailing
        // spacer are skipped, and the column starts directly at the padded block.
        if (toolbarState is ToolbarState.WithInfo) {
            // showAction is true only when descriptionItems passes isNotEmptyList. A null list
            // becomes an empty persistent list, so infoList is never null. The click forwards the
            // navigationRoute of the toolbar state captured in this composition.
            HomeToolbarWithInfo(
                labelResId = toolbarState.title,
                labelValueResId = toolbarState.btnText,
                iconResId = toolbarState.icon,
                showAction = toolbarState.descriptionItems.isNotEmptyList(),
                infoList = toolbarState.descriptionItems ?: persistentListOf(),
                onActionButtonCLicked = { sendAction(HomeUiAction.OnHomeScreenNavigationAction(toolbarState.navigationRoute)) }
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
        }
        // With horizontalAlignment End, narrower children such as the loading box sit at the end
        // edge. The bottom padding reuses the cornerRadius dimension, while the top and horizontal
        // padding use spacing dimensions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = currentProDimensions().spacingLarge,
                    bottom = currentProDimensions().cornerRadius
                )
                .padding(horizontal = currentProDimensions().spacingXLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconRes = R.drawable.portfolio,
                    size = IconButtonSize.Custom(
                        cSize = currentProDimensions().iconButtonSize,
                        cContentPadding = (currentProDimensions().iconButtonSize - currentProDimensions().iconButtonPadding) / 2,
                        cIconSize = currentProDimensions().iconButtonPadding
                    ),
                    curve = CurveType.Full,
                    onClick = {
                        sendAction(HomeUiAction.NavigateToPortfolio)
                    }
                )
                // The weighted spacer takes the width left over, which separates the portfolio
                // button from the visibility toggle.
                Spacer(modifier = Modifier.weight(1f))
                // The whole label-and-eye area is one click target that sends ToggleShowAssets.
                // The flag is flipped by whatever handles the action, and the new value returns
                // through state.
                Bit24ProClickableItem(onClick = {
                    sendAction(
                        HomeUiAction.ToggleShowAssets
                    )
                }) {
                    HomeAssetsVisibilityToggle(state = state, sendAction = sendAction)
                }
            }

            when (walletData.state) {
                WalletDataState.Loading -> {
                    // Placeholder shown while the wallet data is loading
                    Box(
                        modifier = Modifier
                            .height(currentProDimensions().iconButtonSize)
                            .width(currentProDimensions().placeholderWidth)
                            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
                            .gradientBorder(enabled = true)
                    )
                }

                // When the wallet data has not updated, a retry button sends GetOverallAssetData.
                // Beside it sits an error caption, and the amount is shown as dashes instead of a
                // number.
                WalletDataState.NotUpdated -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This spacer pushes the retry button, the caption and the amount toward
                        // the end of the full-width row.
                        Spacer(modifier = Modifier.weight(1f))
                        Bit24ProNewIconButton(
                            type = IconButtonType.Icon(),
                            iconRes = R.drawable.retry,
                            size = IconButtonSize.Medium,
                            curve = CurveType.Full,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            onClick = { sendAction(HomeUiAction.GetOverallAssetData) }
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
                        Bit24ProText(
                            textRes = R.string.asset_error_usdt_placeholder,
                            style = currentTypography().caption,
                            color = Bit24Theme.colors.secondary
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
                        annotatedText(
                            text = buildAnnotatedString {
                                append(stringResource(R.string.toman))
                                append(" ")
                                // The span copies only size, weight and family from headline. The
                                // rest of the text keeps the title style, so the dashes match the
                                // large amount shown in the Updated branch.
                                withStyle(SpanStyle(
                                    fontSize = currentTypography().headline.fontSize,
                                    fontWeight = currentTypography().headline.fontWeight,
                                    fontFamily = currentTypography().headline.fontFamily
                                )) {
                                    append("---")
                                }
                            },
                            style = currentTypography().title
                        )
                    }
                }

                WalletDataState.Updated -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // total may be null. In that case the safe calls below yield null, which
                        // is then handed to orPlaceholder with "-".
                        val totalAsset = walletData.total
                        // The approximate USDT line and its spacer appear only when hasBalance is
                        // true. With showAssets false, the amount in it is masked as "***".
                        if (hasBalance) {
                            Bit24ProText(
                                text = stringResource(
                                    id = R.string.approximateDollarAmount,
                                    if (showAssets) totalAsset?.totalInUsdt
                                        .orPlaceholder("-") else "***"
                                ), style = currentTypography().caption,
                                color = Bit24Theme.colors.secondary
                            )
                            Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
                        }
                        Bit24ProText(
                            text = stringResource(id = R.string.toman),
                            style = currentTypography().title,
                            color = Bit24Theme.colors.primary
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
                        Bit24ProText(
                            text = if (showAssets) {
                                if (!hasBalance) "0,000" else
                                    totalAsset?.totalInIrt.orPlaceholder("-")
                            } else "***",
                            style = currentTypography().headline,
                            color = Bit24Theme.colors.primary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        // The assets toolbar comes after the padded block in every wallet state and receives the
        // same state and sendAction.
        HomeToolbarWithAssets(modifier = Modifier, state = state, sendAction = sendAction)
    }
}

/** The total's label and the eye that shows whether the values are visible (the crossed eye while they show). */
@Composable
private fun HomeAssetsVisibilityToggle(state: HomeUiModel, sendAction: (action: HomeUiAction) -> Unit) {
    // This row has no click handler of its own. Taps are handled by the Bit24ProClickableItem that
    // wraps it in HomeScreenInfoBar.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Bit24ProText(text = stringResource(R.string.totalAssets))
        Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
        renderImage(resId = if (state.showAssets) R.drawable.ic_eye_cross else R.drawable.ic_eye)
    }
}
