/*
 * Renders the sticky header of the coins list: a step title, an optional search field and, when
 * there are coins, the profit and coin column titles above a divider. The instance holds the
 * models and the search callback, and a lazy list invokes it for the header item. The search field
 * is controlled: its text comes from searchModel, while its view state and visibility come from
 * model. Each edit is only passed to onSearchChange, so the shown query changes once the caller
 * supplies an updated searchModel.
 */
package com.cytario.dual_investment.presentation.conslist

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
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProText as Text
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions as currentDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

class CoinsListStickyHeader(
    val model: CoinsListModel,
    val searchModel: CoinsListModel,
    val onSearchChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // Modifier order matters. The screen background is drawn unclipped over the full bounds,
        // then the clip rounds only the top corners, so the header colour drawn after it leaves
        // the screen colour showing in the two rounded corners. Padding comes last so both
        // backgrounds cover the padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Bit24Theme.currentColorSystem.screenBackground
                )
                .clip(
                    RoundedCornerShape(
                        topStart = currentDimensions.cornerRadius,
                        topEnd = currentDimensions.cornerRadius,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(
                    Bit24Theme.currentColorSystem.headerBackground
                )
                .padding(
                    horizontal = currentDimensions.contentPadding,
                    vertical = currentDimensions.verticalPadding
                )
        ) {
            // Title and step suffix sit together at the end of the row, both right-aligned, with
            // the suffix in the tertiary text colour.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = currentDimensions.contentPadding,
                        bottom = currentDimensions.titleBottomPadding
                    ),
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = R.string.coin_selection_step_title,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    style = currentTypography.titleStyle,
                    textAlign = TextAlign.Right
                )
                Text(
                    text = R.string.slash_3,
                    color = Bit24Theme.currentColorSystem.textTertiary,
                    style = currentTypography.titleStyle,
                    textAlign = TextAlign.Right
                )

            }
            // The field is composed only while showSearch is true; when the flag turns false it
            // leaves composition entirely rather than being hidden.
            if (model.showSearch) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the field take all the width the row has left after any
                    // siblings, which here is the whole row.
                    Bit24ProNewTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        showIcon = true,
                        iconRes = R.drawable.search_icon,
                        iconTint = Bit24Theme.currentColorSystem.iconPrimary,
                        text = searchModel.searchQuery,
                        viewState = model.searchFieldState,
                        placeholderRes = R.string.coin_search_hint,
                        properties = createTextFieldProperties(TextFieldSize.Small),
                        curveType = CurveType.Full,
                        onValueChanged = onSearchChange
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(currentDimensions.sectionSpacing)
            )
            // Column titles and the divider appear only when the paging state reports it is not
            // empty, so an empty list shows no column headings.
            if (model.coinsListPagingState.isEmpty.not()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // SpaceEvenly puts equal gaps around the two titles, profit first and coin
                    // second.
                    Text(
                        text = R.string.column_title_profit,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        style = currentTypography.captionStyle,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = R.string.column_title_coin,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        style = currentTypography.captionStyle,
                        textAlign = TextAlign.End
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(currentDimensions.dividerSpacing)
                )
                // The divider closes the header under the column titles and shares their emptiness
                // condition, so it disappears together with them.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Bit24Theme.currentColorSystem.divider
                )
            }
        }
    }
}
