/*
 * Drives gift card creation through the UI and then checks the backend's store. The fields seed a
 * user before MainActivity launches: accepted KYC, the authenticator on with a known secret, and
 * 100 USDT in the wallet. The test goes from the profile menu to the create form, fills the coin,
 * amount and receiver, and confirms. It then enters a wrong two-factor code and after that the
 * right one. The store must hold no card after the wrong code and exactly one card after the right
 * one, and the wallet must have lost the amount sent.
 */
package com.cytario.gift_card

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.giftCards
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Creating a gift card from the profile menu, signed in as an accepted user with the authenticator
 * on: the form's coin and amount, the card's data confirmed, a wrong authenticator code refused, the
 * right one typed and confirmed; the card made shows its code and its amount has left the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateGiftCardTest {
    /**
     * Started while the test instance is built, before the compose rule launches the activity;
     * tearDown stops it.
     */
    private val backend = Backend().start()
    /**
     * The authenticator secret stored in the user's security record; the right code is later
     * computed from it with totp.
     */
    private val secret = "JBFHX9CSUMMI2IFV"
    /**
     * Property initializers run in declaration order, so this seeding is done before the compose
     * rule below exists; the !! fails the test at construction if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123300011", "98").also { user ->
        synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
        backend.store.security(user).apply { google = true; googleSecret = secret }
        // 100 USDT credited here; sending 10 later should leave the 90 checked at the end.
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * The session is forgotten before the backend stops.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    /** The text field under the node tagged [tag]. */
    private fun field(tag: String) = compose.onNode(hasAnyAncestor(hasTestTag(tag)) and hasSetTextAction(), useUnmergedTree = true)

    @Test
    fun aCardMadeThroughTheFormAndItsCodeSheet() {
        compose.waitFor { compose.shows(app.getString(R.string.home)) }
        compose.onNodeWithTag("home:profileButton").performClick()
        compose.tap(app.getString(R.string.codes_and_gift_cards))
        compose.tap(app.getString(R.string.create_bit_card))
        compose.waitFor { compose.shows(app.getString(R.string.bit_gift)) }
        compose.tap(app.getString(R.string.create_bit_card))
        compose.tap(app.getString(R.string.select_crypto_currency))
        compose.tap("USDT", substring = true)
        field("gift_amount").performTextInput("10")
        field("gift_receiver").performScrollTo().performTextInput("09123300012")
        compose.onNodeWithTag("gift_submit").performScrollTo().performClick()
        compose.tap(app.getString(R.string.confirm_and_create_card))
        compose.waitFor { compose.shows(app.getString(R.string.confirmCode)) }
        // A wrong authenticator code gets the error and makes no card; the right one makes it.
        field("two_fa_code").performTextInput("000000")
        compose.tap(app.getString(R.string.confirmCode))
        // The backend's error text, shown as given.
        compose.waitFor { compose.shows("The two-factor code is invalid.") }
        // The wrong code must leave the store without any card.
        assertEquals(0, backend.store.giftCards.cards.size)
        field("two_fa_code").performTextClearance()
        // The TOTP step is the count of whole 30-second windows: 60_000 ms gives step 2. A code
        // made near a window's edge can fall into the next window.
        field("two_fa_code").performTextInput(totp(secret, System.currentTimeMillis() / 30_000))
        compose.tap(app.getString(R.string.confirmCode))
        // single() throws unless exactly one card exists, so this also checks that only one card
        // was made.
        compose.waitFor { backend.store.giftCards.cards.isNotEmpty() && compose.shows(backend.store.giftCards.cards.single().code, substring = true) }
        // 100 − 10 = 90 left in the wallet.
        assertEquals(BigDecimal("90"), backend.store.wallet.total(user.id, "USDT"))
    }
}
