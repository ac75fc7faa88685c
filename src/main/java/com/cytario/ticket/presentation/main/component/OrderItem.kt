/*
 * Draws one ticket order as a full-width clickable row. It holds either a single line of text or
 * two lines stacked with the tiny spacing: the tracking code in body1 over the description in
 * body3. There is no modifier parameter, so callers cannot change its width or padding.
 */
package com.cytario.ticket.presentation.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun OrderItem(
    order: TicketOrder?,
    darkMode: Boolean = false,
    onItemClicked: () -> Unit
) {
    // A rectangular shape keeps the rows square-edged, so stacked orders join without rounded
    // gaps. With darkMode the row reads "none" (no order); otherwise the order's tracking code and
    // description, "-" where missing.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onItemClicked,
        shape = RectangleShape,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.tinySpacing),
            ) {
                // darkMode takes priority over the order. When it is true, even a non-null order
                // shows only the "none" line and none of its fields.
                if (darkMode) {
                    Bit24ProText(text = stringResource(R.string.none), style = currentTypography.body1)
                } else {
                    // The safe call turns a null order into a null value, which orPlaceholder
                    // shows as "-". A null order therefore gives two "-" lines rather than a
                    // crash.
                    Bit24ProText(text = order?.trackingCode.orPlaceholder("-"), style = currentTypography.body1)
                    Bit24ProText(text = order?.description.orPlaceholder("-"), style = currentTypography.body3)
                }
            }
        }
    )
}
