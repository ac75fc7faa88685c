/*
 * Renders one of three composable bodies, fixed by which constructor built the instance. The
 * constructors take the same three values in different parameter orders and each sets kind. invoke
 * runs the stored content lambda, which switches on kind. Kinds 0 and 2 draw an optional centred
 * title above a centred message, and kind 1 draws a row of two club counters from the two texts.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.club.presentation.component.UserClubInformation
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

class ContentRenderer : Function3<Any?, Composer, Int, Unit> {
    /**
     * Only the constructors set this: 0 selects TitledMessage, 1 ClubCounters, and any other value
     * HeaderAndMessage.
     */
    @JvmField val kind: Int
    @JvmField val modifier: Modifier
    /**
     * In kinds 0 and 2, null means no title. In kind 1 it is the chances value and is passed on
     * even when null.
     */
    @JvmField val primaryText: String?
    @JvmField val secondaryText: String

    /**
     * This is created before a constructor body assigns kind, but it reads kind only when run, so
     * it sees the final value.
     */
    private val content: @Composable (Any?) -> Unit = { _ ->
        when (kind) {
            0 -> TitledMessage()
            1 -> ClubCounters()
            else -> HeaderAndMessage()
        }
    }

    /**
     * The parameter order (Modifier, String?, String) selects kind 1, the club counters.
     */
    constructor(modifier: Modifier, primaryText: String?, secondaryText: String) {
        kind = 1
        this.modifier = modifier
        this.primaryText = primaryText
        this.secondaryText = secondaryText
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // A composable one-argument lambda runs as a function of the argument, the composer and the change flags.
        (content as Function3<Any?, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    // Dialog body: optional title, then the message, coloured by whether a title is shown.
    @Composable
    private fun TitledMessage() {
        Column(Modifier.f(1.0F), Arrangement.c, Alignment.n) {
            val title = primaryText
            // Only a present title gets the heading and the spacer beneath it.
            if (title != null) {
                plainText(modifier.f(1.0F), title, currentTypography.heading, textAlign = TextAlign.Center)
                spacerHeightEnd(Modifier, currentProDimensions.titleSpacing)
            }
            // With a title, the message takes the secondary colour. Without one, the null falls
            // back to the primary colour through the elvis below.
            val messageColor = if (title == null) null else Bit24Theme.colors.textSecondary
            plainText(
                modifier.f(1.0F),
                secondaryText,
                currentTypography.body,
                messageColor ?: Bit24Theme.colors.textPrimary,
                TextAlign.Center,
            )
        }
    }

    // Club summary row with chances and scores.
    @Composable
    private fun ClubCounters() {
        Row(modifier.f(1.0F).padding(currentProDimensions.contentPadding), Arrangement.f, Alignment.k) {
            // The first text shows as chances and the second as scores, each with its own title
            // and icon resource.
            UserClubInformation(value = primaryText, titleRes = R.string.myChances, iconRes = R.drawable.chance)
            UserClubInformation(value = secondaryText, titleRes = R.string.myScores, iconRes = R.drawable.score)
        }
    }

    // Dialog body: optional header with a spacer, then the message.
    @Composable
    private fun HeaderAndMessage() {
        val title = primaryText
        if (title != null) {
            plainText(
                text = title,
                style = currentTypography.heading,
                color = Bit24Theme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            // Only this spacer uses the caller's modifier; the texts in this body use their
            // default modifiers.
            Spacer(modifier.h(currentProDimensions.headerSpacing))
        }
        // This follows the same colour rule as TitledMessage, written inline.
        plainText(
            text = secondaryText,
            style = currentTypography.body,
            color = if (title == null) Bit24Theme.colors.textPrimary else Bit24Theme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The parameter order (String?, Modifier, String) selects kind 0, the titled message.
     */
    constructor(primaryText: String?, modifier: Modifier, secondaryText: String) {
        kind = 0
        this.primaryText = primaryText
        this.modifier = modifier
        this.secondaryText = secondaryText
    }

    /**
     * The parameter order (String?, String, Modifier) selects kind 2, the header and message.
     */
    constructor(primaryText: String?, secondaryText: String, modifier: Modifier) {
        kind = 2
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.modifier = modifier
    }
}
