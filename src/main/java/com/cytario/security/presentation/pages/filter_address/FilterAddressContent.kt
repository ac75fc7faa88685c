/*
 * Composable renderers for toolbars, a two-factor step bar, ticket tabs and a "decline filters"
 * button, all reporting back through the single callback held by the class. Each navigation or
 * click lambda sends the constructor's kind, the ticket tabs get the callback itself, and
 * onCancellation sends a Throwable. The callback therefore receives values of different types and
 * has to tell them apart. The class holds no mutable state, so the renderers are independent and
 * can be composed in any order.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProStepBar
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeModel
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsModel
import com.cytario.security.presentation.pages.update_email.UpdateEmailModel
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTab
import com.cytario.ticket.presentation.main.tabs.answered.TicketsAnsweredTab
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTab
import com.cytario.ticket.presentation.main.tabs.waiting_for_answer.TicketsWaitingForAnswerTab
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiModel
import ir.myter.bit24.R
import kotlin.coroutines.CoroutineContext

/**
 * kind is the value every toolbar and button handler sends to callback, so one callback can serve
 * several screens that each use their own kind.
 */
class FilterAddressContent(
    val kind: Int,
    val callback: (Any?) -> Unit
) {

    @Composable
    fun renderToolbar(model: FilterAddressModel) {
        // The model parameter is never read here, so the toolbar is the same for every model.
        val style = currentTypography().toolbarTitle
        Bit24ProToolbar(
            title = R.string.filterInformation,
            titleStyle = style,
            navigationIcon = R.drawable.close_icon_new,
            onNavigation = { callback(kind) }
        )
    }

    @Composable
    fun renderGoogleSupportCode(model: GoogleSupportCodeModel?) {
        // A null model composes nothing at all, not even the toolbar, so the screen stays empty
        // until a model exists.
        model ?: return

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isChanging picks the title: true shows the "change" string, false shows the
            // "activate" string.
            val key = if (model.isChanging) {
                R.string.changeGoogleTwoFa
            } else R.string.activateGoogleTwoFa

            val style = currentTypography().toolbarTitle
            val horizontal = currentProDimensions().horizontalPadding
            val vertical = currentProDimensions().verticalPadding
            // The arguments are in start, top, end, bottom order, so the horizontal inset goes on
            // both sides and the vertical inset on top and bottom.
            val padding = PaddingValues(horizontal, vertical, horizontal, vertical)
            Bit24ProToolbar(
                title = key,
                titleStyle = style,
                navigationIcon = R.drawable.ic_close,
                contentPadding = padding,
                onNavigation = { callback(kind) }
            )

            Spacer(Modifier.height(currentProDimensions().horizontalPadding))

            // The bar always shows step 2 of 3, whatever the model holds.
            Bit24ProStepBar(
                modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                currentSteps = 2,
                maxSteps = 3
            )
        }
    }

    @Composable
    fun renderPinCode(model: PinCodeSettingsModel) {
        // No navigationIcon or contentPadding is given, so the toolbar's own defaults apply,
        // unlike the other renderers.
        Bit24ProToolbar(
            title = R.string.pincode,
            titleStyle = currentTypography().toolbarTitle,
            onNavigation = { callback(kind) },
        )
    }

    @Composable
    fun renderUpdateEmail(model: UpdateEmailModel?) {
        // As with the Google renderer, a null model skips the toolbar entirely.
        model ?: return

        // isDeleting true shows the delete title, and false shows the change title.
        val key = if (model.isDeleting) {
            R.string.deleteEmailAuthTwoFa
        } else {
            R.string.changeEmailTwoFa
        }
        val dimen = currentProDimensions().horizontalPadding
        val dimenA = currentProDimensions().verticalPadding
        Bit24ProToolbar(
            title = key,
            contentPadding = PaddingValues(dimen, dimenA, dimen, dimenA),
            onNavigation = { callback(kind) },
        )
    }

    @Composable
    fun renderTicketTab(tab: TicketsTab) {
        // The four branches differ only in which tab composable they call, and each one gets the
        // same callback. There is no else branch.
        when (tab) {
            TicketsTab.AllMessages -> TicketsAllMessagesTab(
                callback = callback,
            )

            TicketsTab.Answered -> TicketsAnsweredTab(
                callback = callback,
            )

            TicketsTab.WaitingForAnswer -> TicketsWaitingForAnswerTab(
                callback = callback,
            )

            TicketsTab.Closed -> TicketsClosedTab(
                callback = callback,
            )
        }
    }

    @Composable
    fun renderDepositCrypto(model: DepositCryptoModel?) {
        // The coin's persianName is the format argument of the title string. It becomes null when
        // the model or its selectedCoin is null, and in that case it goes through orPlaceholder
        // with "-". Unlike the other renderers, a null model still draws the toolbar.
        val title = stringResource(
            R.string.depositCryptoToolbarTitle,
            model?.selectedCoin?.persianName.orPlaceholder("-")
        )
        val style = currentTypography().toolbarTitle
        val horizontal = currentProDimensions().horizontalPadding
        val vertical = currentProDimensions().verticalPadding
        val padding = PaddingValues(horizontal, vertical, horizontal, vertical)
        // The formatted text goes in as subtitle, not title, so no string resource id is given for
        // the title.
        Bit24ProToolbar(
            subtitle = title,
            titleStyle = style,
            contentPadding = padding,
            onNavigation = { callback(kind) },
        )
    }

    @Composable
    fun renderInvestmentHistory(model: InvestmentWalletHistoryUiModel?) {
        val style = currentTypography().toolbarTitle
        // The theme's toolbar background color is passed as endColor.
        val color = Bit24Theme.currentColorSystem().toolbarBackground
        Bit24ProToolbar(
            title = R.string.investment_wallet_history,
            titleStyle = style,
            navigationIcon = R.drawable.back,
            endColor = color,
            onNavigation = { callback(kind) },
        )
    }

    /**
     * As a ColumnScope extension, this can only be called from inside a Column. The Box fills the
     * space it is given and pins the outline button to the center-end.
     */
    @Composable
    fun ColumnScope.renderEmptyViewOutline() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            val color = Bit24Theme.currentColorSystem()
            // The outline type takes the theme's border and background colors, and the label uses
            // the primary color.
            val t = ButtonType.Outline(color.outlineButtonBorder, color.outlineButtonBackground)
            Bit24ProNewButton(size = ButtonSize.Medium, type = t,
                text = R.string.declineFilters,
                contentColor = color.primary,
                onClick = { callback(kind) }
            )
        }
    }

    @Composable
    fun ColumnScope.renderEmptyViewFill() {
        // This is the filled version of the same decline button. It adds no Box, so the caller's
        // Column decides where it sits.
        val color = Bit24Theme.currentColorSystem().fillButtonBackground
        val t = ButtonType.Fill(color)
        val typography = currentTypography().buttonText
        Bit24ProNewButton(size = ButtonSize.Medium, type = t,
            text = R.string.declineFilters,
            textStyle = typography,
            onClick = { callback(kind) }
        )
    }

    // Cancellation handler of a resumed continuation: forwards only the cause.
    fun onCancellation(cause: Throwable, value: Any?, context: CoroutineContext) {
        // Here the callback gets the Throwable rather than kind. value and context are ignored.
        callback(cause)
    }
}
