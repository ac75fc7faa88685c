/*
 * Composes VpnStopContent alone inside the app theme, with a given message and a dismiss callback
 * that sets a flag. The test checks the title, message and button texts, clicks the button and
 * asserts the callback ran.
 */
package com.cytario.core.presentation.vpn_is_on

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cytario.core.ui.theme.ApplyBit24Theme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VPN warning renders from the app's own resources and theme, and its button dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnStopContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsWarningAndDismisses() {
        var dismissed = false
        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                VpnStopContent(content = "Turn off your VPN to trade", onDismissRequest = { dismissed = true })
            }
        }
        // The title and button are matched as literal English text, so this depends on the default
        // locale's strings.
        compose.onNodeWithText("Stop vpn").assertExists()
        compose.onNodeWithText("Turn off your VPN to trade").assertExists()
        compose.onNodeWithText("Understood").performClick()
        assertTrue(dismissed)
    }
}
