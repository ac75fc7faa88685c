/*
 * Keeps a Custom Tabs session for one screen and tells the caller when the browser tab is hidden.
 * The caller binds customTabsServiceConnection; when the service connects, a session is created
 * and registered with customTabsCallback. That callback calls onCloseCallback on TAB_HIDDEN. The
 * session stays null until the service connects, and again after it disconnects.
 */
package com.cytario.club.presentation.tab.game

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabHelper(
    val context: Context,
    val onCloseCallback: () -> Unit,
) {
    /**
     * Read each time a URL is launched, so a launch made before the service connects gets no
     * session and no close events.
     */
    var customTabsSession: CustomTabsSession? = null
    val customTabsServiceConnection =
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient,
            ) {
                // customTabsCallback is declared below this object, but this method runs only
                // after binding, which happens after construction, so the field is already set.
                customTabsSession = client.newSession(customTabsCallback)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsSession = null
            }
        }
    val customTabsCallback =
        object : CustomTabsCallback() {
            override fun onNavigationEvent(
                navigationEvent: Int,
                extras: Bundle?,
            ) {
                // The custom tab was hidden, so the caller is told it closed.
                if (navigationEvent == TAB_HIDDEN) {
                    onCloseCallback()
                }
            }
        }
}
