/*
 * Renders one referred friend as a full-width card. It shows an optional index label, then rows
 * for the friend's invite code (with a copy action wired to onCopy), name, status text and sign-up
 * date, separated by fixed spacers. The date is the only derived value. A Unix timestamp in
 * seconds is shifted to UTC+03:30, its calendar date is converted through DateUtil.toJalaliDate,
 * and the result is formatted as "yyyy/MM/dd - HH:mm:ss". A missing timestamp shows "-", and the
 * status falls back to an empty string.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Composable
fun FriendListItem(
    modifier: Modifier = Modifier,
    friend: ReferralFriendItem,
    index: Int,
    onCopy: (String) -> Unit,
    showIndex: Boolean
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Bit24Theme.currentColorSystem().background, shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().paddingLarge),
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions().paddingLarge))
            // The index label and its trailing spacer sit in the same block, so hiding the index
            // leaves no extra gap above the first row.
            if (showIndex) {
                Bit24ProText(
                    modifier = Modifier.align(Alignment.End),
                    text = index.toString(),
                    style = currentTypography().body,
                )
                Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            }
            TabListItemRow(
                titleTextResId = R.string.inviteCodeWithColon,
                value = friend.referralCode.orPlaceholder("-"),
                onCopy = onCopy,
                hasCopyButton = true,
                style = currentTypography().body
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            TabListItemRow(
                titleTextResId = R.string.friendsNameWithColon,
                value = friend.fullName.orPlaceholder("-"),
                style = currentTypography().body,
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            TabListItemRow(
                titleTextResId = R.string.userStatus,
                value = friend.statusDetailsText.orEmpty(),
                style = currentTypography().body,
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            // createdAtTimestamp is treated as seconds, hence the multiplication by 1000 below; a
            // null value skips the whole conversion and the row shows "-".
            val createdAtFormatted = friend.createdAtTimestamp?.let { timestamp ->
                // Shift the UTC time to UTC+03:30
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).apply {
                    timeInMillis = timestamp * 1000
                    add(Calendar.HOUR_OF_DAY, 3)
                    add(Calendar.MINUTE, 30)
                }
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so January (0) becomes 1 before the date
                // conversion.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val second = calendar.get(Calendar.SECOND)

                // Only year, month and day go through the Jalali conversion; hour, minute and
                // second stay those of the shifted clock, e.g. a timestamp of 0 gives the
                // converted date of 1970/1/1 followed by "03:30:00".
                val (jy, jm, jd) = DateUtil.toJalaliDate(year, month, day)
                // Locale.US keeps the formatted digits ASCII whatever the device locale is, and
                // %02d pads single digits, e.g. minute 5 becomes "05".
                String.format(
                    Locale.US, "%04d/%02d/%02d - %02d:%02d:%02d",
                    jy, jm, jd, hour, minute, second
                )
            } ?: "-"
            TabListItemRow(
                titleTextResId = R.string.dateWithColon,
                value = createdAtFormatted,
                style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            )
            Spacer(modifier = Modifier.height(currentProDimensions().paddingLarge))
        }
    }
}
