/*
 * Renders the city picker bottom sheet: a pinned header with a close button, a title and a search
 * field, followed by one row per city. The class only draws. It reads the query and the city list
 * from the held CitySelectionSheetUiModel. Typed text goes to the view model as an OnEnterQuery
 * action, while dismissal and city taps go straight to the CitySelectionSheetActions callbacks.
 * stickyHeader takes a LazyItemScope and itemContent takes an index, so both fit a lazy list's
 * sticky header and item blocks.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet.LocationItem
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.util.common.ext.orDefault

import ir.myter.bit24.R

class CitySelectionSheetContent(
    private val uiModel: CitySelectionSheetUiModel,
    private val viewModel: CitySelectionSheetViewModel,
    private val actions: CitySelectionSheetActions,
) {
    @Composable
    fun stickyHeader(scope: LazyItemScope) {
        // clip comes before background so the fill is cut to the rounded top corners; in the
        // reverse order the background would paint square corners.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = dimens.cornerRadius,
                        topEnd = dimens.cornerRadius
                    )
                )
                .background(Bit24Theme.currentColorSystem.background)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The close button and the title share one row, and the title's weight(1f) takes all
            // the width the button leaves.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimens.horizontalPadding,
                        top = dimens.horizontalPadding,
                        end = dimens.cornerRadius
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing)
            ) {
                // Closing calls actions.onDismiss directly, without passing through the view
                // model.
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    size = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    onClick = actions.onDismiss,
                    iconResId = R.drawable.close_icon_new,
                )

                Bit24ProText(
                    modifier = Modifier.weight(1f),
                    text = R.string.selectCity,
                    style = typography.headLine1,
                )
            }

            Spacer(modifier = Modifier.height(dimens.sectionSpacing))

            // The field shows uiModel.query rather than local state, so typed text appears only
            // once a model carrying the new query is supplied.
            Bit24ProNewTextField(
                modifier = Modifier
                    .padding(horizontal = dimens.horizontalPadding),
                text = uiModel.query,
                onValueChanged = remember(viewModel) {
                    { query: String ->
                        viewModel.onAction(
                            CitySelectionSheetUiActions.OnEnterQuery(
                                query
                            )
                        )
                    }
                },
                curveType = CurveType.Full,
                placeholderRes = R.string.searchInCities,
            )

            Spacer(modifier = Modifier.height(dimens.bottomSpacing))
        }
    }

    /**
     * index must be the item's position in uiModel.pagingState.items, because the divider test
     * below compares it against that list's lastIndex.
     */
    @Composable
    fun itemContent(
        index: Int,
        item: City
    ) {
        // Each city row is drawn with the shared LocationItem, and the name passes through
        // orDefault with "-" as the fallback.
        LocationItem(
            name = item.name.orDefault("-"),
            isSelected = true,
            onItemClicked = remember(viewModel, actions, item) {
                {
                    actions.onCityClicked(item)
                }
            }
        )

        // No divider after the last city
        if (index < uiModel.pagingState.items.lastIndex) {
            // With three cities lastIndex is 2, so rows 0 and 1 draw a divider and row 2 does not.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding),
                thickness = dimens.dividerThickness,
                color = Bit24Theme.currentColorSystem.dividerColor,
            )
        }
    }
}
