/*
 * Draws one account activity as a column of four rows. The first row puts the status beside the
 * activity type. The next three pair the date and time, the device details and the IP address with
 * their localized labels. Every nullable value goes through orDash before it is shown. Rows are
 * separated by the theme's rowSpacing, and itemSpacing sits above and below, so items in the list
 * keep even gaps around the dividers between them.
 */
package com.cytario.security.presentation.pages.activeSessions.component.list_item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.users.domain.entity.AccountActivity
import com.cytario.util.common.ext.orDash
import ir.myter.bit24.R

@Composable
fun AccountActivityListItem(
    activity: AccountActivity,
) {
    // Uses the same horizontal padding as the divider in the list lambda, so the item's content
    // and the divider line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        // SpaceBetween puts the first child at the start edge and the second at the end edge.
        // These sides swap under a right-to-left layout direction.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Status is the only value drawn in the highlight color, which sets it apart from the
            // type beside it.
            plainText(
                text = activity.status.orDash(),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textHighlight,
            )
            // No color is passed here, so the type uses plainText's default color.
            plainText(
                text = activity.typeString.orDash(),
                style = currentTypography.title,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Forces left-to-right text direction so the timestamp's digits and separators keep
            // their order inside right-to-left text.
            plainText(
                text = activity.createdAt.orDash(),
                style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
            // Labels use the secondary text color and values use the primary color. The same
            // pairing repeats in the device and IP rows.
            stringResourceText(
                textResId = R.string.dateAndTime,
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Device details and IP use the normal body style, without the forced direction used
            // for the timestamp.
            plainText(
                text = activity.deviceDetails.orDash(),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
            stringResourceText(
                textResId = R.string.device,
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            plainText(
                text = activity.ip.orDash(),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
            stringResourceText(
                textResId = R.string.ip,
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }

        // Matches the top spacer, so the divider drawn after this item sits midway between
        // neighbouring items.
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
    }
}
