/*
 * Draws the wallet's asset-allocation card: a header with an optional chart-type switcher and a
 * title, an animated body showing either the line chart or a pie with its legend, and an optional
 * convert button. AssetsAllocationSection owns the layout and passes all data and callbacks down.
 * The selected chart type comes from the caller, and the switcher only reports a new choice
 * through onSelectedChartType, so the view changes only when the caller passes the new type back.
 * AssetChartContent chooses loading, empty, retry or pie from the wallet state and the coin list,
 * and AssetAllocationItem draws one legend entry inside its FlowRow.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import com.cytario.core.ui.component.TextSwitcher
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.DataFetchErrorSection
import com.cytario.core.ui.component.Bit24ProNewLoading
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.pieChart.PieChart
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.surfaceAmber
import com.cytario.core.ui.theme.surfaceAzure
import com.cytario.core.ui.theme.surfaceCoral
import com.cytario.core.ui.theme.surfaceLavender
import com.cytario.core.ui.theme.surfaceLime
import com.cytario.core.ui.theme.surfaceRose
import com.cytario.core.ui.theme.surfaceTeal
import com.cytario.core.ui.theme.surfaceViolet
import java.math.BigDecimal
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.formatToLocalNumber
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Keeps no state: every input is read as given, and every user action leaves through a callback.
 * The same state, onClick and assetChartData reach both chart bodies, while walletType,
 * yLabelVisible and scattering go only to the pie side. A null xLabelVisible becomes an empty
 * label list for the line chart but is passed to the pie side as null. onSelectedChartType is
 * typed Any, but this function only hands it a ChartType.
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
    // The outer Column builds on the modifier argument, so the caller's modifier applies to this
    // layout.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().screenPadding),
    ) {
        // The title takes weight(1f), so it fills whatever width the switcher leaves, or the whole
        // row when there is no switcher.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With enabled false no switcher is drawn, so the chart type cannot be changed from
            // this header. The body still follows selectedChartType.
            if (enabled) {
                TextSwitcher(
                    modifier = Modifier
                        .width(currentProDimensions().switcherWidth),
                    side = when (selectedChartType) {
                        // ChartType is sealed with two objects, so this when is exhaustive without
                        // an else. Adding a third type stops compilation here until it is mapped
                        // to a side.
                        ChartType.Chart -> TextSwitcherSide.Left
                        ChartType.PieChart -> TextSwitcherSide.Right
                    },
                    padding = currentProDimensions().switcherItemPadding,
                    backgroundColor = Bit24Theme.currentColorSystem().switcherBackground,
                    // The switcher gives its side; the callers take the chart type it stands for.
                    onSideClicked = { onSelectedChartType(if (it == TextSwitcherSide.Left) ChartType.Chart else ChartType.PieChart) },
                )
            }
            Bit24ProText(
                modifier = Modifier.weight(1f),
                titleRes = R.string.overall_status_of_assets,
                style = currentTypography().title,
            )
        }
        Spacer(
            modifier = Modifier.height(currentProDimensions().sectionSpacing)
        )

        // Keyed on selectedChartType, so switching type animates between the old and new content:
        // the line chart of the chart's entries on the chart side, the pie on the other.
        AnimatedContent(
            targetState = selectedChartType,
            label = "animatedChartType",
        ) { animatedChartType ->
            if (animatedChartType == ChartType.Chart) AssetCharts(
                chartEntryModelProducer = assetChartData,
                viewState = state,
                onRetry = onClick,
                axisLabels = xLabelVisible.orEmpty().map { it.toString() }.toPersistentList(),
                showLabels = showAssets,
            ) else AssetChartContent(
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

        // The convert button and its spacer appear only when both onSelect and title are non-null.
        // If either is null, nothing is drawn after the chart.
        onSelect?.let {
            if (title != null) {
                Spacer(
                    modifier = Modifier.height(currentProDimensions().sectionSpacing)
                )
                // title goes through formatToLocalNumber and is inserted into the
                // convertXSmallBalances string. A tap calls onSelect directly.
                Bit24ProNewButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    buttonType = ButtonType.TextButton(Bit24Theme.currentColorSystem().buttonBackground),
                    size = ButtonSize.Medium,
                    trailingIconRes = R.drawable.arrow_left,
                    text = stringResource(R.string.convertXSmallBalances, title.formatToLocalNumber()),
                    contentColor = Bit24Theme.currentColorSystem().buttonContent,
                    textStyle = currentTypography().buttonText,
                    onClick = onSelect,
                )
            }
        }
    }
}

/**
 * The allocation's pie (lost; written from its caller): a slice a coin of [assets], and one for the
 * others entry ([scattering]) with the share the listed coins leave, beside their legend. A coin's
 * entry opens it ([onToggle] with its symbol); the others' entry opens the wallet's other coins
 * ([onOtherAssetsClicked]). While the wallet's snapshot is fetched, the loading line; with no coins,
 * the empty wallet's words once fetched, else the retry ([getUserAssetData]). The chart's entries,
 * labels, view state and click are the line chart's (AssetCharts), the switcher's other side.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AssetChartContent(
    chartData: ChartEntryModelProducer,
    xLabelVisible: PersistentList<Any>?,
    yLabelVisible: PersistentList<Any>,
    assets: List<Any>,
    scattering: AssetScattering?,
    onOtherAssetsClicked: () -> Unit,
    viewState: ViewState,
    walletType: WalletType,
    onClick: () -> Unit,
    showAssets: Boolean,
    walletDataState: WalletDataState,
    getUserAssetData: () -> Unit,
    onToggle: ((Any) -> Unit)?,
) {
    // assets is typed List<Any>. Only AssetScattering elements become slices and legend entries,
    // and any other element is dropped without notice.
    val coins = assets.filterIsInstance<AssetScattering>()
    val dark = LocalDarkMode.current.isDark
    // Eight colours, each resolved to its dark or light variant by LocalDarkMode. Legend dots and
    // pie slices index this same list, so their colours match.
    val palette = listOf(surfaceAzure, surfaceViolet, surfaceLime, surfaceTeal, surfaceRose, surfaceAmber, surfaceCoral, surfaceLavender)
        .map { if (dark) it.dark else it.light }
    val otherColor = Bit24Theme.currentColorSystem.otherAssetSlice
    // Share left for the others entry: 100 minus the sum of the coin percentages, with unparsable
    // ones counted as zero, never below zero. For "40.5" and "30" it is "29.5"; if the coins add
    // up to 120 it is "0". toPlainString writes the result without exponent notation.
    val otherPercent = (BigDecimal(100) - coins.sumOf { it.percentage.toBigDecimalOrNull() ?: BigDecimal.ZERO }).max(BigDecimal.ZERO).toPlainString()
    // Branch order matters. Loading comes first, so it replaces the pie even when coins are
    // present. An empty list shows the empty-wallet text only once the state is Updated; any other
    // state with no coins shows the retry.
    when {
        walletDataState == WalletDataState.Loading -> Bit24ProNewLoading(Modifier.fillMaxWidth())
        coins.isEmpty() && walletDataState == WalletDataState.Updated -> Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.asset_wallet_is_empty,
            textAlign = TextAlign.Center,
        )
        coins.isEmpty() -> DataFetchErrorSection(modifier = Modifier, onRetry = getUserAssetData)
        else -> Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // At most two entries per row. Each entry takes weight(1f), so two entries share a row
            // equally and an odd last entry fills its row alone.
            FlowRow(modifier = Modifier.weight(1f), maxItemsInEachRow = 2) {
                // Colours cycle by index, so the ninth coin (index 8) reuses palette[0]. When
                // onToggle is null the entries are disabled and not underlined.
                coins.forEachIndexed { index, coin ->
                    AssetAllocationItem(
                        selected = showAssets,
                        enabled = onToggle != null,
                        percent = coin.percentage,
                        value = coin.coin?.symbol.orEmpty(),
                        color = palette[index % palette.size],
                        onClick = { onToggle?.invoke(coin.coin?.symbol.orEmpty()) },
                    )
                }
                // Only whether scattering is non-null matters here; none of its fields are read.
                // This entry is always clickable, whatever onToggle is.
                if (scattering != null) AssetAllocationItem(
                    selected = showAssets,
                    enabled = true,
                    percent = otherPercent,
                    value = stringResource(R.string.other),
                    color = otherColor,
                    onClick = onOtherAssetsClicked,
                )
            }
            // Slices follow the legend's order and colours, with the coins first and the others
            // slice last. A coin percentage that does not parse is drawn as 0f. The chart's own
            // labels and values are off, so the legend is the only text.
            PieChart(
                modifier = Modifier.size(currentProDimensions.pieChartSize),
                data = coins.mapIndexed { index, coin ->
                    ChartData(palette[index % palette.size], coin.percentage.toFloatOrNull() ?: 0f, coin.coin?.symbol.orEmpty())
                } + listOfNotNull(scattering?.let { ChartData(otherColor, otherPercent.toFloat(), stringResource(R.string.other)) }),
                showLabels = false,
                showValues = false,
                colorIndex = 0,
            )
        }
    }
}

/**
 * One legend entry: text followed by a colour dot, aligned to the end. It extends FlowRowScope so
 * that weight can split the FlowRow's width between entries.
 */
@OptIn(ExperimentalLayoutApi::class)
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
    // When enabled is false the whole entry ignores taps and shows no ripple.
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
        // With selected false the percentage is hidden and "*** " stands before the symbol.
        // Otherwise the percentage, formatted by formatDecimal(2), appears in brackets first. The
        // Ltr direction keeps that order in a right-to-left layout, and the underline marks
        // entries that can be clicked.
        Bit24ProText(
            modifier = Modifier.weight(1f),
            text = (
                    if (selected) "(${percent.formatDecimal(2)}%) $value"
                    else "*** $value"
                    ),
            style = currentTypography().caption.copy(
                textDecoration = if (enabled) TextDecoration.Underline else null,
                textDirection = TextDirection.Ltr
            ),
            textAlign = TextAlign.End,
        )
        // The dot: padding placed before size leaves a gap around a square of itemSpacing.
        // clip(CircleShape) then cuts the rectangular background into a circle.
        Box(
            modifier = Modifier
                .padding(all = currentProDimensions().itemSpacing)
                .size(currentProDimensions().itemSpacing)
                .clip(shape = CircleShape)
                .background(shape = RectangleShape, color = color)
        )
    }
}
