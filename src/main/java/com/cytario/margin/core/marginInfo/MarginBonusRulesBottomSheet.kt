/*
 * Shows the margin bonus rules in a bottom sheet: a fixed list of three rule items, each a title
 * plus several line resources, followed by a note in secondary colour. Each item is drawn by
 * MarginRuleItemRow inside a LazyColumn, and the sheet's action button calls onDismissClicked.
 */
package com.cytario.margin.core.marginInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.core.MarginRuleItem
import ir.myter.bit24.R

@Composable
fun MarginBonusRulesBottomSheet(onDismissClicked: () -> Unit) {
    CommonBottomSheet(
        title = stringResource(R.string.margin_bonus_rules),
        onActionButtonClicked = onDismissClicked
    ) {
        // Rebuilt on each recomposition of the sheet content. The lines build up by stage: +2
        // hours has the first stage and grading, +4 hours adds the second stage, and +8 hours adds
        // the third, with grading always last (2, 3 and 4 lines).
        val items = listOf(
            MarginRuleItem(
                title = R.string.margin_duration_plus_2_hours,
                content = listOf(
                    R.string.margin_duration_first_stage,
                    R.string.margin_duration_grading,
                )
            ),
            MarginRuleItem(
                title = R.string.margin_duration_plus_4_hours,
                content = listOf(
                    R.string.margin_duration_first_stage,
                    R.string.margin_duration_second_stage,
                    R.string.margin_duration_grading,
                )
            ),
            MarginRuleItem(
                title = R.string.margin_duration_plus_8_hours,
                content = listOf(
                    R.string.margin_duration_first_stage,
                    R.string.margin_duration_second_stage,
                    R.string.margin_duration_third_stage,
                    R.string.margin_duration_grading,
                )
            )
        )

        LazyColumn {
            // No key is given, so rows are identified by position, which is enough for this fixed
            // list.
            items(items) { marginRuleItem ->
                MarginRuleItemRow(
                    marginRuleItem = marginRuleItem
                )
            }
        }

        // sectionSpacing separates the rule list from the note below it.
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))

        plainText(
            text = stringResource(R.string.margin_duration_note),
            color = currentColorSystem().textSecondary
        )

    }
}

@Composable
internal fun MarginRuleItemRow(
    marginRuleItem: MarginRuleItem,
) {
    // Fills the width and aligns the title to the end side; the bottom padding of textSpacing is
    // the gap between one rule item and the next.
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = currentProDimensions().textSpacing)
    ) {
        plainText(
            text = stringResource(marginRuleItem.title),
            style = currentTypography().subtitle3
        )

        // spaceSmall is the gap between the title and the first rule line.
        Spacer(Modifier.height(currentProDimensions().spaceSmall))

        // Each line is one Row with the text first and the dot after it in layout order.
        marginRuleItem.content.forEach { itemRule ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text all the width the fixed-size dot leaves free, so long
                // lines wrap instead of pushing the dot out.
                plainText(
                    text = stringResource(itemRule),
                    color = currentColorSystem().textSecondary,
                    style = currentTypography().body3,
                    modifier = Modifier.weight(1f)
                )

                // Bullet dot, only when the rule has more than one line
                if (marginRuleItem.content.size != 1) {
                    // Modifier order matters here: the padding comes before size, so the dot keeps
                    // its iconSpacing size; the top padding of compactSpacing lowers it toward the
                    // first text line; and clip comes before background, so the fill is drawn as a
                    // circle. Every item in this sheet has at least two lines, so each of their
                    // lines gets a dot.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = currentProDimensions().topSpacing,
                                top = currentProDimensions().compactSpacing,
                                end = currentProDimensions().spaceSmall
                            )
                            .size(currentProDimensions().iconSpacing)
                            .clip(CircleShape)
                            .background(currentColorSystem().textSecondary)
                    )
                }
            }

        }
    }
}
