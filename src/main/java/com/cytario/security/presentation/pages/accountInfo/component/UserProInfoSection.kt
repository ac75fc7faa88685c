/*
 * Renders the account screen's pro-user block from a ProUserInfoState. UserProInfoSection animates
 * on proState.viewState and passes each state to ProUserInfoContent. That function shows a loading
 * indicator, a retry button wired to the caller's callback, or the fee rows built from
 * proState.userConfig. ProUserFeeRows shows a tappable status row that opens a fixed external
 * page, then the taker and maker fees of the user's level, then a divider.
 */
package com.cytario.security.presentation.pages.accountInfo.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.renderLoading
import com.cytario.services.pro.user.domain.entity.UserOrderStatus
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.SheetKeyValueRow
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import ir.myter.bit24.R

/**
 * Only viewState keys the animation, so a change to userConfig alone redraws the rows without a
 * transition.
 */
@Composable
internal fun UserProInfoSection(
    proState: ProUserInfoState,
    onRetryGetUserProInfo: () -> Unit
) {
    AnimatedContent(
        targetState = proState.viewState,
        label = "userProConfig:animatedContent"
    ) { state ->
        ProUserInfoContent(state, onRetryGetUserProInfo, proState)
    }
}

@Composable
internal fun ProUserFeeRows(info: ProUserInfo?) {
    // The handler is read here during composition because a composition local can't be read inside
    // the onClick lambda.
    val handler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole status row is one click target, and it opens the same page whatever info
        // holds.
        ClickableItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                handler.openUri("https://exchange.example/pro")
            },
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null info is not treated as expired, so it shows the pro label until data
                    // says otherwise.
                    // Trading with orders off is the plain user (another version's "expired").
                    Bit24ProText(
                        text = if (info?.orderStatus == UserOrderStatus.DISABLE) "کاربر عادی" else "کاربر پرو",
                        color = Bit24Theme.currentColorSystem.textPrimary
                    )
                    // 16dp separates the status label from the call-to-action text.
                    Spacer(Modifier.width(16.dp))

                    Bit24ProText(
                        text = "دریافت سطح حرفه ای",
                        color = Bit24Theme.currentColorSystem.PrimaryPure
                    )
                    Spacer(Modifier.width(4.dp))

                    // A 12dp arrow with 2dp bottom padding makes a 14dp box centred in the row, so
                    // the arrow sits 1dp above the text's centre.
                    renderImage(
                        Modifier
                            .padding(
                                bottom = 2.dp
                            )
                            .size(12.dp),
                        R.drawable.arrow_left
                    )

                }

            })
        // --- Fee list rows ---
        SheetKeyValueRow(
            modifier = Modifier.fillMaxWidth(),
            leftTitle = stringResource(R.string.takerFeeAmount),
            leftValue = info?.level?.takerFee ?: "-",
            rightTitle = stringResource(R.string.makerFeeAmount),
            rightValue = info?.level?.makerFee ?: "-",
            highlighted = false
        )
        // The divider closes the section under the fee row, and it is drawn even when both fees
        // fall back to "-".
        Divider(color = Bit24Theme.currentColorSystem.dividerColor)
    }
}

/** The pro block by its load state: loading, the fee level, or a retry when it failed. */
@Composable
internal fun ProUserInfoContent(state: ViewState, onRetryGetUserProInfo: () -> Unit, proState: ProUserInfoState) {
    // Loading and Failed are matched by name, and every other ViewState falls to the fee rows, so
    // a new state value would show them too.
    when (state) {
        ViewState.Loading -> renderLoading(Modifier.padding(16.dp))
        // The button only calls the callback, so this branch stays on screen until the caller
        // moves proState.viewState away from Failed.
        ViewState.Failed -> Bit24ProNewButton(
            textId = R.string.tryAgain,
            size = ButtonSize.Small,
            type = ButtonType.TextButton(),
            onClick = onRetryGetUserProInfo
        )
        else -> ProUserFeeRows(proState.userConfig)
    }
}
