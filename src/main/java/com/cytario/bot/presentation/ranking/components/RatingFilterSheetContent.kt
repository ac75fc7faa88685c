/*
 * Draws the body of a filter bottom sheet as a composable ColumnScope lambda and picks one of four
 * layouts from sheetIndex: bot rating filters, OTC order filters, investment filters, or withdraw
 * filters. Each layout reads two untyped MutableStates and casts their values to the types its
 * filters expect. It writes every new selection straight back into the same state. At the bottom,
 * decline calls onDecline and confirm hands both state objects to onConfirm. The caller must pass
 * states whose values match the branch that sheetIndex selects, or the casts fail during
 * composition.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.core.ui.theme.proTypography
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawStatusFilter
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawTypeFilter
import com.garlania.bit24.presentation.otcTab.component.OTCOrderTypeFilter
import com.garlania.bit24.presentation.otcTab.component.OTCStatusFilter
import ir.myter.bit24.R

// Bottom sheet content; sheetIndex selects which pair of filters is shown.
class RatingFilterSheetContent(
    val filterState: MutableState<*>,
    val secondaryFilterState: MutableState<*>,
    val onDecline: () -> Unit,
    val onConfirm: (MutableState<*>, MutableState<*>) -> Unit,
    val sheetIndex: Int,
) : @Composable ColumnScope.() -> Unit {

    /**
     * The suppression covers casting MutableState<*> to a typed MutableState. Generics are erased,
     * so those casts are not checked at runtime. Only the `as` casts on `.value` are checked, and
     * they throw ClassCastException when the state holds another type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // sheetIndex is matched exactly. Indexes 0, 1 and 2 have their own layouts, and every
        // other value, such as 3 or -1, falls to the withdraw filters.
        when (sheetIndex) {
            // This branch scrolls vertically. Its horizontal padding applies to both filter
            // sections and the button row.
            0 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = proDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The value is cast on every composition. The setter lambda is remembered without
                // keys, so it keeps the filterState it captured on first composition. The same
                // state object must therefore be passed for as long as this content stays
                // composed.
                activeTimeFilterSection(
                    filter = filterState.value as RatingBotActiveTimeFilterType,
                    onChange = remember {
                        { type: RatingBotActiveTimeFilterType ->
                            (filterState as MutableState<RatingBotActiveTimeFilterType>).value = type
                        }
                    },
                )
                Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))
                // Picking a profit type sets secondaryFilterState.value at once. The sheet then
                // recomposes with the new selection before any button is pressed.
                profitFilterSection(
                    filter = secondaryFilterState.value as RatingBotsProfitFilterType,
                    onChange = remember {
                        { type: RatingBotsProfitFilterType ->
                            (secondaryFilterState as MutableState<RatingBotsProfitFilterType>).value = type
                        }
                    },
                )
                // Spacing between the profit section and the buttons; the row's own vertical
                // padding adds more space below it.
                Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))

                // Both buttons take weight 1f, so after the buttonSpacing gap they split the
                // remaining width equally.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = proDimensions.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(proDimensions.buttonSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decline only forwards to onDecline. Nothing here restores the states, which
                    // already hold whatever the user picked while the sheet was open.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineBackground),
                        textRes = R.string.declineFilters,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onDecline
                    )

                    // Confirm passes the state objects, not their current values, so onConfirm
                    // reads the latest selections through them. The lambda is keyed on onConfirm
                    // alone, so a new callback rebuilds it but new state objects do not.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Fill(Bit24Theme.colors.fillPrimary),
                        textRes = R.string.confirm,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textOnFill,
                        onClick = remember(onConfirm) {
                            { onConfirm(filterState, secondaryFilterState) }
                        }
                    )
                }
            }

            // The OTC branch has no vertical scroll, so its two filters and buttons must fit in
            // the height the sheet gives them.
            1 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = proDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reads filterState as OTCOrderType. A sheet opened with index 1 but given rating
                // or withdraw states throws here.
                OTCOrderTypeFilter(
                    filter = filterState.value as OTCOrderType,
                    onChange = remember {
                        { type: OTCOrderType ->
                            (filterState as MutableState<OTCOrderType>).value = type
                        }
                    }
                )
                // Separates the order type filter from the status filter; the status filter is
                // followed directly by the button row.
                Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))
                // Same pattern as the order type: each tap on a status writes secondaryFilterState
                // at once through the remembered setter.
                OTCStatusFilter(
                    filter = secondaryFilterState.value as OTCOrderStatus,
                    onChange = remember {
                        { status: OTCOrderStatus ->
                            (secondaryFilterState as MutableState<OTCOrderStatus>).value = status
                        }
                    }
                )
                // No Spacer precedes this row, so its vertical padding is the only gap above the
                // buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = proDimensions.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(proDimensions.buttonSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // As in the other branches, decline leaves both states holding the user's
                    // current choices.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineBackground),
                        textRes = R.string.declineFilters,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onDecline
                    )

                    // Keyed on onConfirm like the other confirm buttons, and it hands over both
                    // states untouched.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Fill(Bit24Theme.colors.fillPrimary),
                        textRes = R.string.confirm,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textOnFill,
                        onClick = remember(onConfirm) {
                            { onConfirm(filterState, secondaryFilterState) }
                        }
                    )
                }
            }

            // This branch creates no Column of its own. Titles, filters and buttons go straight
            // into the caller's ColumnScope and take its arrangement, so each child sets its own
            // padding.
            2 -> {
                // Section title for the first filter, padded to match the other branches'
                // horizontal inset.
                Bit24ProText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = proDimensions.horizontalPadding),
                    text = stringResource(R.string.investment_type),
                    style = proTypography.titleStyle
                )
                // titleSpacing separates each title from its filter, and largeSpacing separates
                // the two sections.
                Spacer(modifier = Modifier.height(proDimensions.titleSpacing))
                // Forces right-to-left layout for the filter only, so its items start from the
                // right whatever the device's direction. The titles and buttons keep the inherited
                // direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The filter receives the whole MutableState instead of a value and setter, so
                    // no cast happens in this class for this branch.
                    InvestmentTypeFilter(filterState)
                }
                // Uses largeSpacing between sections, while the rating branch uses sectionSpacing.
                Spacer(modifier = Modifier.height(proDimensions.largeSpacing))
                // Second title, laid out the same as the first.
                Bit24ProText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = proDimensions.horizontalPadding),
                    text = stringResource(R.string.status),
                    style = proTypography.titleStyle
                )
                Spacer(modifier = Modifier.height(proDimensions.titleSpacing))
                // The status filter also gets right-to-left direction and the raw
                // secondaryFilterState.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    InvestmentStatusFilter(secondaryFilterState)
                }

                // With no wrapping Column padding, the row pads itself horizontally by
                // largeSpacing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = proDimensions.largeSpacing, horizontal = proDimensions.largeSpacing),
                    horizontalArrangement = Arrangement.spacedBy(proDimensions.buttonSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This branch uses Large buttons where the other three use Medium.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        type = ButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineBackground),
                        textRes = R.string.declineFilters,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onDecline
                    )

                    // Same confirm contract: both state objects go to onConfirm, rebuilt only when
                    // onConfirm changes.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        type = ButtonType.Fill(Bit24Theme.colors.fillPrimary),
                        textRes = R.string.confirm,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textOnFill,
                        onClick = remember(onConfirm) {
                            { onConfirm(filterState, secondaryFilterState) }
                        }
                    )
                }
            }

            else -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = proDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The withdraw branch reads filterState as WithdrawTransactionType. It is also
                // reached by any sheetIndex outside 0..2, so such a sheet needs withdraw-typed
                // states.
                WithdrawTypeFilter(
                    filter = filterState.value as WithdrawTransactionType,
                    onChange = remember {
                        { type: WithdrawTransactionType ->
                            (filterState as MutableState<WithdrawTransactionType>).value = type
                        }
                    },
                )
                // Follows the type filter with no Spacer, unlike the rating and OTC branches.
                WithdrawStatusFilter(
                    filter = secondaryFilterState.value as WithdrawStatus,
                    onChange = remember {
                        { status: WithdrawStatus ->
                            (secondaryFilterState as MutableState<WithdrawStatus>).value = status
                        }
                    }
                )
                // As in the OTC branch, only the row's vertical padding separates the filters from
                // the buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = proDimensions.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(proDimensions.buttonSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decline calls onDecline and leaves both states as they are.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineBackground),
                        textRes = R.string.declineFilters,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onDecline
                    )

                    // Confirm hands both withdraw states to onConfirm, rebuilt only when onConfirm
                    // changes.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Fill(Bit24Theme.colors.fillPrimary),
                        textRes = R.string.confirm,
                        textStyle = proTypography.buttonStyle,
                        textColor = Bit24Theme.colors.textOnFill,
                        onClick = remember(onConfirm) {
                            { onConfirm(filterState, secondaryFilterState) }
                        }
                    )
                }
            }
        }
    }
}
