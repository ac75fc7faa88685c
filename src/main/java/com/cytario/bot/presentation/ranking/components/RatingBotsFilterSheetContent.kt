/*
 * Draws a filter bottom sheet with two titled option sections and an editable working copy of the
 * chosen filters. Each section composable shows a section title and a spacer, then passes every
 * entry of its enum to RankingSheetLambda inside a right-to-left layout direction.
 * filtersBottomSheet holds one state for each filter and overwrites both with the caller's values
 * once, after it first enters composition. It then hands those state holders and both callbacks to
 * RatingFilterSheetContent inside CommonBottomSheet. The caller's filters are read only once, so
 * if they change while the sheet is open, the working copy does not follow.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType

import ir.myter.bit24.R

@Composable
fun activeTimeFilterSection(
    activeTimeFilter: RatingBotActiveTimeFilterType?,
    onSelected: (RatingBotActiveTimeFilterType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResId = R.string.bots_active_time_,
            style = currentTypography().sectionTitle,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        // remember keeps the same entries list for as long as this section stays in composition,
        // so recomposition does not fetch it again.
        val items = remember { RatingBotActiveTimeFilterType.entries }

        // The options are always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // activeTimeFilter may be null, unlike profitFilter in the section below, and it is
            // passed through unchanged as the selected value.
            RankingSheetLambda(
                items = items,
                selected = activeTimeFilter,
                onSelected = onSelected
            )
        }
    }
}

@Composable
fun profitFilterSection(
    profitFilter: RatingBotsProfitFilterType,
    onSelected: (RatingBotsProfitFilterType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResId = R.string.total_profit_with_percent_symbol,
            style = currentTypography().sectionTitle,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        val items = remember { RatingBotsProfitFilterType.entries }
        // This uses the same right-to-left override as the active-time section, so both option
        // lists are laid out in one direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            RankingSheetLambda(items = items, selected = profitFilter, onSelected = onSelected)
        }
    }
}

@Composable
fun filtersBottomSheet(
    activeTimeFilter: RatingBotActiveTimeFilterType?,
    profitFilter: RatingBotsProfitFilterType?,
    onSelectedFilters: (RatingBotActiveTimeFilterType?, RatingBotsProfitFilterType?) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both states start at ALL_BOTS and are replaced by the effect below after the first
    // composition. For example, if the caller passes null, the first frame shows ALL_BOTS and the
    // state then becomes null.
    val tempActiveTimeFilter = remember { mutableStateOf<RatingBotActiveTimeFilterType?>(RatingBotActiveTimeFilterType.ALL_BOTS) }
    val tempProfitFilter = remember { mutableStateOf<RatingBotsProfitFilterType?>(RatingBotsProfitFilterType.ALL_BOTS) }
    // Copies the current filters into the editable selection once, when the sheet enters composition
    LaunchedEffect(key1 = Unit) {
        tempActiveTimeFilter.value = activeTimeFilter
        tempProfitFilter.value = profitFilter
    }
    val stringResourceFilter = stringResource(id = R.string.filters)

    CommonBottomSheet(title = stringResourceFilter, onDismiss = onDismiss) {
        // The MutableState objects are passed, not their current values. Any changes the content
        // makes write straight into this sheet's remembered working copy.
        RatingFilterSheetContent(tempActiveTimeFilter, tempProfitFilter, onDeclineFiltersClicked, onSelectedFilters)
    }
}
