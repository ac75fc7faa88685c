/*
 * Checks the gift code QR scanner when the camera permission is not granted. A registered user is
 * seeded before launch. The test walks from home through the profile menu to receive gift and
 * scan, then declines the permission prompt and waits for the settings message to appear.
 */
package com.cytario.gift_card

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.releaseCamera
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gift code's QR scanner from the profile menu, signed in, the camera not allowed: declining it
 * closes the scanner with the word to grant the permission from the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class GiftCodeScannerTest {
    private val backend = Backend().start()
    /**
     * Seeded before the compose rule launches the activity; the value is not read again.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123300013", "98"))
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The camera is released first, then the session is forgotten, then the backend stops.
     */
    @After fun tearDown() { releaseCamera(); forgetSession(); backend.stop() }

    @Test
    fun decliningTheCameraClosesTheScannerWithTheWordOnThePermission() {
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.codes_and_gift_cards))
        compose.tap(app.getString(R.string.receive_gift))
        compose.tap(app.getString(R.string.scan_qr_code))
        compose.tap(app.getString(R.string.decline))
        // Both conditions must hold at the same poll, so the wait ends only when the decline
        // prompt is gone and the settings message is shown.
        compose.waitFor { !compose.shows(app.getString(R.string.decline)) && compose.shows(app.getString(R.string.pleaseGrantPermissionFromSettings)) }
    }
}
