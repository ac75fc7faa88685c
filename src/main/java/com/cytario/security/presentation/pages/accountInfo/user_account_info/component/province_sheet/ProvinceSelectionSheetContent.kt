/*
 * Renders the province selection sheet as two composable pieces that a list host calls: a header
 * drawn once and a row drawn for each province. Both read the same uiModel. The search text comes
 * from uiModel.query, and each edit is sent to the view model. Dismiss and row taps skip the view
 * model and go straight to the actions callbacks. The divider check reads
 * uiModel.pagingState.items, so the index given to itemContent must be a position in that same
 * list.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet.LocationItem
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * Content of the province selection sheet: the sticky header (close button, title and search
 * field) and a province row with its divider.
 */
class ProvinceSelectionSheetContent(
    private val uiModel: ProvinceSelectionSheetUiModel,
    private val viewModel: ProvinceSelectionSheetViewModel,
    private val actions: ProvinceSelectionSheetActions,
) {
    @Composable
    fun stickyHeader() {
        // Clip comes before background, so the fill is cut to the rounded top corners and matches
        // the sheet's top edge; with the order reversed the background would paint square corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius))
                .background(Bit24Theme.currentColorSystem.background)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The close button and title share one row, centred vertically and spaced by
            // itemSpacing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimens.horizontalPadding, top = dimens.horizontalPadding, end = dimens.cornerRadius),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing)
            ) {
                // Dismissal calls actions.onDismiss directly rather than sending an action to the
                // view model.
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconRes = R.drawable.close_icon_new,
                    shape = CurveType.Full,
                    onClick = actions.onDismiss
                )
                // weight(1f) lets the title take all the row width left after the close button, so
                // long titles wrap or clip instead of pushing the button away.
                Bit24ProText(
                    modifier = Modifier.weight(1f),
                    text = R.string.selectProvince,
                    style = typography.subtitle,
                )
            }
            // headerSpacing above the search field and bottomSpacing below it set the header's
            // full height, which stays fixed while the rows scroll.
            Spacer(modifier = Modifier.height(dimens.headerSpacing))
            // Search field: each change is an OnEnterQuery action.
            Bit24ProNewTextField(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                text = uiModel.query,
                placeholderRes = R.string.searchInProvinces,
                curveType = CurveType.Full,
                onValueChanged = remember(viewModel) { { query: String -> viewModel.onAction(ProvinceSelectionSheetUiActions.OnEnterQuery(query)) } },
            )
            Spacer(modifier = Modifier.height(dimens.bottomSpacing))
        }
    }

    /** One province row; every row but the last one is followed by a divider. */
    @Composable
    fun itemContent(index: Int, province: Province) {
        // The click lambda is remembered with province as a key, so a row keeps one callback
        // across recompositions but gets a new one, capturing the new province, when its item
        // changes.
        LocationItem(
            name = province.name.orDefault("-"),
            isSelected = false,
            onItemClicked = remember(viewModel, actions, province) { { actions.onProvinceClicked(province) } }
        )
        // Example: with 5 items lastIndex is 4, so rows 0 to 3 draw a divider and row 4 does not;
        // with an empty list lastIndex is -1 and no row draws one.
        if (index < uiModel.pagingState.items.lastIndex) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding),
                thickness = dimens.dividerThickness,
                color = Bit24Theme.currentColorSystem.dividerColor,
            )
        }
    }
}
