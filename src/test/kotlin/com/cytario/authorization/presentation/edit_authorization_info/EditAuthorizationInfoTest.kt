/*
 * Checks the screens that a user with a refused identity verification reaches, against a Backend
 * started for each test. Each test first seeds the user through refusedUser, which registers them,
 * stores base info and a pending verification with its file names, refuses it with a reason and
 * saves a signed-in session. Only after that does the test show the root graph or take a view
 * model from the activity. One test walks the UI from the refused info to the edit form and on to
 * the type selector, then reads what reached the Backend. The other two tests send actions to the
 * form's and the info screen's view models and read their models.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.KYC_PENDING
import backend.Kyc
import backend.account
import backend.reviewKyc
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenUiActions
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The submitted info of a refused identity verification, in the app's root graph as the refused
 * user's dialog opens it, the stand-in answering with what the user sent and support's decision.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EditAuthorizationInfoTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started while the test object is built, so it is already running when the rule launches
     * MainActivity.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Clears the saved session so that the next test's activity does not start signed in as
        // this user.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Each poll runs the main looper's queued work first, so that posted UI and view-model work
     * can progress between checks, for up to 60 seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * True when any node's text contains text as a substring, so a value inside a longer label
     * also counts.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Signs [mobile] in with its base info and [files] sent by [type] (1 photo, 2 smart), then refused. */
    private fun refusedUser(mobile: String, info: BaseInfo, type: Int, files: List<String>, reason: String) {
        // The password and names are set on the registered user in place, and the screens later
        // show these names.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        // Both maps are written under the account's lock, so any code that synchronizes on it sees
        // the base info and the verification together.
        synchronized(backend.store.account) {
            backend.store.account.baseInfo[mobile] = info
            // Each file name maps to the content "data" in a LinkedHashMap, which keeps the order
            // given.
            backend.store.account.kyc[mobile] = Kyc(KYC_PENDING, "Pending review", files.associateWithTo(LinkedHashMap()) { "data" }, type = type)
        }
        // The refusal comes after the pending record exists, and its reason is the text the info
        // screen is later expected to show.
        backend.store.reviewKyc(mobile, accept = false, reason = reason)
        markOnline(app)
        // The session is saved last, with a token issued for this same user.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
    }

    @Test
    fun aRefusedUserSeesWhatTheySentAndWhyThenEditsAndSendsIt() {
        refusedUser("09125550901", BaseInfo("0012345678", "1990-05-20", false, null, null, null), 1, listOf("letter.png"), "The letter is not legible.")
        val nav = compose.showRootGraph(NavRoutes.HomeNav)
        // The route the refused user's dialog (AuthDialogType.Rejected) opens.
        compose.runOnUiThread { nav.navigate(NavRoutes.Authorization.EditAuthorizationInfoRoute) }
        // The national code appearing means the refused info has loaded.
        waitUntil { shown("0012345678") }
        // The birthday stored as 1990-05-20 is expected on screen as 1369/02/30. Each assertion's
        // message is the text itself, so a failure names the text that is missing.
        for (text in listOf("Sara", "Karimi", "1369/02/30", "The letter is not legible.", app.getString(R.string.authorizationInfo),
            app.getString(R.string.authEditImgeDescription1), app.getString(R.string.authEditImgeDescription3))) {
            assertTrue(text, shown(text))
        }
        // A refused photo: the base level's hints, not the smart path's.
        assertTrue(!shown(app.getString(R.string.smartAuthEditDescription1)))
        // Edit opens the identity form filled from the profile; the family name mended and sent,
        // the user goes on to choose how to verify again.
        compose.onNode(hasText(app.getString(R.string.editInfo)) and hasClickAction()).performClick()
        // Edit leads to the update form, which is matched here by its route class.
        waitUntil { nav.currentDestination?.hasRoute(NavRoutes.Authorization.UpdateAuthorizationInfoRoute::class) == true }
        // Waits for an editable field holding Karimi, which shows the form was filled from the
        // profile.
        waitUntil { compose.onAllNodes(hasText("Karimi") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // performTextReplacement replaces the whole field, so the field ends as Karimian and not
        // Karimi with text appended.
        compose.onNode(hasText("Karimi") and hasSetTextAction()).performTextReplacement("Karimian")
        compose.onNode(hasText(app.getString(R.string.confirmInfo)) and hasClickAction()).performClick()
        // Confirm sends the form and moves on to the type selector, so reaching that route means
        // the request has finished before the Backend is read.
        waitUntil { nav.currentDestination?.hasRoute(NavRoutes.Authorization.AuthorizationTypeSelectorRoute::class) == true }
        // Only the family name changed; the birthday comes back in its displayed form, and the
        // national code stays as it was.
        assertEquals("Karimian", backend.store.user("09125550901")!!.lastName)
        assertEquals("1369/02/30", backend.store.account.baseInfo.getValue("09125550901").birthday)
        assertEquals("0012345678", backend.store.account.baseInfo.getValue("09125550901").nationalCode)
    }

    @Test
    fun theFormParksTheNationalCodeForAForeignerAndSendsNothingInvalid() {
        refusedUser("09125550903", BaseInfo("0012345678", "1990-05-20", false, null, null, null), 1, listOf("letter.png"), "Blurred.")
        // ViewModelProvider on the activity returns the activity-scoped form view model, without
        // any navigation.
        val form = ViewModelProvider(compose.activity)[UpdateAuthorizationInfoScreenViewModel::class.java]
        // Waits until the profile's values have filled the form.
        waitUntil { form.currentModel.nationalCode.isNotEmpty() }
        // Digits only: a code with a letter leaves the field as it was.
        form.sendAction(UpdateAuthorizationInfoScreenUiActions.OnNationalCodeChanged("00123a"))
        form.sendAction(UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner)
        waitUntil { form.currentModel.isForeigner }
        // Marked as a foreigner, the national code field is emptied.
        assertEquals("", form.currentModel.nationalCode)
        // Back to a national: the code typed before comes back.
        form.sendAction(UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner)
        waitUntil { !form.currentModel.isForeigner }
        // The code that comes back is the prefilled one, which shows that "00123a" never replaced
        // it.
        assertEquals("0012345678", form.currentModel.nationalCode)
        // A one-letter family name is refused under its field and nothing is sent.
        form.sendAction(UpdateAuthorizationInfoScreenUiActions.OnLastNameChanged("K"))
        form.sendAction(UpdateAuthorizationInfoScreenUiActions.OnSubmitClicked)
        // Submitting flags the last name field instead of sending anything.
        waitUntil { form.currentModel.lastNameInfoType != null }
        // Only the failing field is flagged; the first name, Sara, passes.
        assertEquals(null, form.currentModel.firstNameInfoType)
        // The Backend still holds Karimi, so no update was sent.
        assertEquals("Karimi", backend.store.user("09125550903")!!.lastName)
    }

    @Test
    fun aForeignNationalsRefusedSmartVerificationShowsThePassportTheVideoAndTheComplexLevel() {
        // A foreigner with no national code, a passport number, and type 2 with a card image and a
        // video.
        refusedUser("09125550902", BaseInfo(null, "1985-03-21", true, "P7654321", "02122334455", "Valiasr St 12"), 2,
            listOf("card.png", "consent.mp4"), "Your face does not match the card.")
        val model = ViewModelProvider(compose.activity)[EditAuthorizationInfoScreenViewModel::class.java]
        // A non-empty name means the refused info has loaded into the model.
        waitUntil { model.currentModel().name.isNotEmpty() }
        val info = model.currentModel()
        // With no national code in the base info, the passport number appears in the model's
        // nationalCode.
        assertEquals("P7654321", info.nationalCode)
        // A refused type 2 verification is expected as REJECT_COMPLEX.
        assertEquals(UserStatusDetail.REJECT_COMPLEX, info.statusDetail)
        assertEquals(2, info.verificationType)
        assertEquals("Your face does not match the card.", info.rejectedMessage)
        // The image and video addresses end with the file names stored in the verification record.
        assertTrue(info.authImage!!.endsWith("/card.png"))
        assertTrue(info.authVideo!!.endsWith("/consent.mp4"))
        // The birthday stored as 1985-03-21 is expected as 1364/01/01.
        assertEquals("1364/01/01", info.birthDate)
    }
}
