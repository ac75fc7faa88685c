package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24TextSwitcher
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.formatNumbers
import com.cytario.util.common.ext.formatPercent
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Renders the allocation header, the animated chart body and an optional action button. Several
 * inputs, such as modifier, walletDataState's sibling selectedChartType-independent values and the
 * chart producer, are passed straight to AssetChartContent.
 */
@Composable
fun AssetsAllocationSection(
    modifier: Modifier = Modifier,
    showAssets: Boolean,
    walletType: WalletType,
    selectedChartType: ChartType,
    walletDataState: WalletDataState,
    assetChartData: ChartEntryModelProducer,
    xLabelVisible: PersistentList<Any>?,
    yLabelVisible: PersistentList<Any> = persistentListOf(),
    assets: List<Any>,
    state: ViewState = ViewState.Content,
    onClick: () -> Unit = {},
    enabled: Boolean,
    scattering: AssetScattering?,
    onOtherAssetsClicked: () -> Unit,
    getUserAssetData: () -> Unit,
    onToggle: ((Any) -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
    title: String? = null,
    onSelectedChartType: (Any) -> Unit,
) {
    // The outer Column uses a fresh Modifier, so the modifier argument has no effect on this
    // layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().screenPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chart/pie switcher is drawn only when enabled is true; when false, the title
            // takes the whole row.
            if (enabled) {
                Bit24TextSwitcher(
                    modifier = Modifier
                        .width(currentProDimensions().switcherWidth),
                    direction = when (selectedChartType) {
                        ChartType.Chart -> TextSwitcherSide.Left
                        ChartType.PieChart -> TextSwitcherSide.Right
                    },
                    elevation = 0f,
                    itemPadding = currentProDimensions().switcherItemPadding,
                    Color.Transparent,
                    Color.Transparent,
                    bgColor = Bit24Theme.currentColorSystem().switcherBackground,
                    onClick = { onSelectedChartType(it) },
                )
            }
            // Weight 1f lets the title fill whatever width the fixed-width switcher leaves.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                titleRes = R.string.overall_status_of_assets,
                style = currentTypography().title,
            )
        }
        Spacer(
            modifier = Modifier.height(currentProDimensions().sectionSpacing)
        )

        // Keyed on selectedChartType, so switching type animates between the old and new content.
        // The lambda's animatedChartType is not forwarded, so both sides render the same
        // AssetChartContent inputs.
        AnimatedContent(
            targetState = selectedChartType,
            label = "animatedChartType",
        ) { animatedChartType ->
            AssetChartContent(
                chartData = assetChartData,
                xLabelVisible = xLabelVisible,
                yLabelVisible = yLabelVisible,
                assets = assets,
                scattering = scattering,
                onOtherAssetsClicked = onOtherAssetsClicked,
                viewState = state,
                walletType = walletType,
                onClick = onClick,
                showAssets = showAssets,
                walletDataState = walletDataState,
                getUserAssetData = getUserAssetData,
                onToggle = onToggle,
            )
        }

        // The button appears only when onSelect and title are both non-null. A title without a
        // handler, or a handler without a title, shows nothing.
        onSelect?.let {
            if (title != null) {
                Spacer(
                    modifier = Modifier.height(currentProDimensions().sectionSpacing)
                )
                Bit24ProNewButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    buttonType = ButtonType.TextButton(),
                    size = ButtonSize.Medium,
                    iconRight = R.drawable.arrow_left,
                    elevation = 0f,
                    color = Bit24Theme.currentColorSystem().buttonBackground,
                    content = stringResource(R.string.convertXSmallBalances, title.formatNumbers()),
                    contentColor = Bit24Theme.currentColorSystem().buttonContent,
                    contentStyle = currentTypography().buttonText,
                    onClick = onSelect,
                )
            }
        }
    }
}

/**
 * One legend entry: a text label followed by a small colored dot. It must be called inside a
 * FlowRow because it uses FlowRowScope.weight.
 */
@Composable
private fun FlowRowScope.AssetAllocationItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    percent: String,
    value: String,
    color: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .weight(1f)
            .padding(end = currentProDimensions().itemEndPadding)
            .clickable(
                indication = ripple(),
                interactionSource = null,
                enabled = enabled,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProText(
            modifier = Modifier.weight(1f),
            title = (
                    if (selected) "(${percent.formatPercent()}%) $value"
                    else "*** $value"
                    ),
            style = currentTypography().caption.copy(
                textDecoration = if (enabled) TextDecoration.Underline else null,
                textDirection = TextDirection.Ltr
            ),
            textAlign = TextAlign.End,
        )
        // Size and padding both use itemSpacing. For example, with 8dp the dot is 8dp wide inside
        // a 24dp box.
        Box(
            modifier = Modifier
                .padding(all = currentProDimensions().itemSpacing)
                .size(currentProDimensions().itemSpacing)
                .clip(shape = CircleShape)
                .background(shape = RectangleShape, color = color)
        )
    }
}
