/*
 * Renders the advanced-settings limits block of a sheet in one of three layouts chosen by an
 * integer mode. The constructor captures the modifier, text direction and the two preformatted
 * limit strings, and the composable invoke operator reads them each time it composes. Mode 0 lays
 * out a titled block with profit and loss rows inline. Mode 1 hands all four values to
 * BitCardAdvantages, and any other mode passes the modifier and both strings to InfoTitle.
 */
package app.compose.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardAdvantages
import com.cytario.orders.core.margin.InfoTitle
import ir.myter.bit24.R

class AdvanceSettingsLimitsContent(
    val mode: Int,
    val modifier: Modifier,
    val textDirection: TextDirection,
    val profitLimit: String,
    val lossLimit: String,
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched, so any other value, negative ones included, falls to the else
        // branch.
        when (mode) {
            // The caller's modifier goes only on this outer column; each row starts from a fresh
            // Modifier so the caller's padding is not applied again.
            0 -> Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(top = currentProDimensions.rowSpacing, bottom = currentProDimensions.titleSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ResourceText(
                        modifier = Modifier.padding(end = currentProDimensions.titleSpacing),
                        text = R.string.bots_spot_grid_advance_setting_title,
                        style = currentTypography.subtitle
                    )

                    ResourceText(
                        text = R.string.bots_optional_in_paranthesis,
                        color = Bit24Theme.colors.textSecondary,
                        style = currentTypography.caption,
                    )

                }
                // fillMaxWidth with SpaceBetween pins the label to the start edge and the value to
                // the end edge; the loss row below repeats this layout.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = currentProDimensions.rowSpacing),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ResourceText(
                        text = R.string.profit_limit_with_colon,
                        color = Bit24Theme.colors.textSecondary,
                        style = currentTypography.body
                    )

                    // Only the values take the passed textDirection, so a number can keep its own
                    // reading direction while the labels follow the layout.
                    StyledText(
                        text = profitLimit,
                        textStyle = currentTypography.body.copy(textDirection = textDirection),
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = currentProDimensions.rowSpacing),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ResourceText(
                        text = R.string.loss_limit_with_colon,
                        color = Bit24Theme.colors.textSecondary,
                        style = currentTypography.body
                    )

                    StyledText(
                        text = lossLimit,
                        textStyle = currentTypography.body.copy(textDirection = textDirection),
                    )
                }

            }

            // Unlike the else branch, this call also receives textDirection.
            1 -> BitCardAdvantages(
                modifier,
                textDirection,
                profitLimit,
                lossLimit
            )

            else -> InfoTitle(
                modifier,
                profitLimit,
                lossLimit
            )
        }

    }

}
