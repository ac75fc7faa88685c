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
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet.LocationItem
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.util.common.ext.orDefault

import ir.myter.bit24.R

/**
 * Keeps the UI model, the view model and the callbacks together so that the sticky header and the
 * list rows share one state snapshot.
 */
class CitySelectionSheetContent(
    private val uiModel: CitySelectionSheetUiModel,
    private val viewModel: CitySelectionSheetViewModel,
    private val actions: CitySelectionSheetActions,
) {
    /**
     * This is the pinned top of the city list. It holds the close button, the title and the search
     * field. It is drawn on the surface colour so that scrolled rows are hidden beneath it.
     */
    @Composable
    fun stickyHeader(scope: LazyItemScope) {
        // The clip comes before the background so that the surface colour is drawn inside the
        // rounded top corners. In the other order, the square corners would show behind the
        // sheet's curve.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = dimens.cornerRadius,
                        topEnd = dimens.cornerRadius
                    )
                )
                .background(Bit24Theme.color.surface)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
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
                // Closing goes straight to actions.onDismiss without passing through the view
                // model.
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconSize = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    iconColor = Bit24Theme.color.iconPrimary,
                    onClick = actions.onDismiss,
                    iconResId = R.drawable.close_icon_new,
                )

                Bit24ProText(
                    modifier = Modifier.weight(1f),
                    text = R.string.selectCity,
                    style = typography.headLine1,
                    color = Bit24Theme.color.textPrimary
                )
            }

            Spacer(modifier = Modifier.height(dimens.sectionSpacing))

            Bit24ProNewTextField(
                modifier = Modifier
                    .padding(horizontal = dimens.horizontalPadding),
                value = uiModel.query,
                onValueChange = remember(viewModel) {
                    { query: String ->
                        viewModel.onAction(
                            CitySelectionSheetUiActions.OnEnterQuery(
                                query
                            )
                        )
                    }
                },
                properties = textFieldProperties(TextFieldSize2.Medium),
                curveType = CurveType.Full,
                hint = R.string.searchInCities,
                focusStatus = true,
            )

            com.google.android.gms.internal.mlkit_common.a_2.q(
                Modifier,
                dimens.bottomSpacing,
            )
        }
    }

    /**
     * Draws one city row. The index is only used to decide whether a divider follows the row.
     */
    @Composable
    fun itemContent(
        index: Int,
        item: City
    ) {
        // A missing name is shown as "-" so the row is never blank. Every row is passed isChecked
        // = true.
        LocationItem(
            str = item.name.orDefault("-"),
            isChecked = true,
            action = remember(viewModel, actions, item) {
                {
                    // The view model is told before the outside callback runs, so saveCityName has
                    // already been called when onCityClicked receives the item.
                    viewModel.saveCityName()
                    actions.onCityClicked(item)
                }
            }
        )

        // No divider after the last city
        if (index < uiModel.pagingState.items.lastIndex) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding),
                thickness = dimens.dividerThickness,
                color = Bit24Theme.color.divider,
            )
        }
    }
}
