package com.cytario.authorization.presentation.smart_authorization

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.KYC_PENDING
import backend.account
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiActions
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiActions
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Identity verification's smart path, the ID card's rules (the path itself runs from the type
 * selector in SmartAuthorizationScanIdCardScreenTest): each side's frame cropped to the card, close
 * on each side, a card frame that does not fit, and an upload the stand-in refuses. The view models
 * are those Hilt builds for the app's activity, a signed-in user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class SmartAuthorizationIdCardTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity
    private val mobile = "09125550088"

    /** The screen the scan reports and the card's frame on it. */
    private val screen = Size(1080f, 1920f)
    private val card = Rect(40f, 600f, 1040f, 1230f)

    /** The camera's stand-in: a frame of the screen's size, the card's area filled with [color]. */
    private fun frame(color: Int): Bitmap = Bitmap.createBitmap(screen.width.toInt(), screen.height.toInt(), Bitmap.Config.ARGB_8888).also {
        it.eraseColor(Color.DKGRAY)
        val (w, h) = card.width.toInt() to card.height.toInt()
        it.setPixels(IntArray(w * h) { color }, 0, w, card.left.toInt(), card.top.toInt(), w, h)
    }

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // A queued Compose step dropped by Robolectric's reset would wedge later Compose tests.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun events(model: com.cytario.core.ui.viewmodel.BaseViewModel<*, *, *>): MutableList<LooseState<*>> =
        mutableListOf<LooseState<*>>().also { list -> scope.launch { model.looseStateFlow.collect { list += it } } }

    /** The scan screen as its composable sets it up: the screen's size and the card's frame on it. */
    private fun scanner(): SmartAuthorizationScanIdCardScreenViewModel = provider[SmartAuthorizationScanIdCardScreenViewModel::class.java].also {
        it.sendAction(SmartAuthorizationScanIdCardScreenUiActions.SetScreenSize(screen))
        it.sendAction(SmartAuthorizationScanIdCardScreenUiActions.UpdateCropFrameRect(card))
        idle("the card's frame") { it.currentUiModel().cropFrameRect == card }
    }

    @Test
    fun eachSideIsCroppedToTheCardsFrameAndTheBackSideOpensThePreview() {
        val shared = provider[SmartAuthorizationSharedViewModel::class.java]
        val scan = scanner()
        val scanEvents = events(scan)
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(Color.RED), shared::onFrontImageCaptured))
        idle("the front side") { shared.stateFlow.value.frontImage != null }
        assertEquals(ImageSide.Back, scan.currentUiModel().imageSide)
        // The frame is cropped to the card: its size, and only the card's pixels.
        val front = shared.stateFlow.value.frontImage!!
        assertEquals(1000 to 630, front.width to front.height)
        assertTrue(intArrayOf(front.getPixel(0, 0), front.getPixel(999, 629), front.getPixel(500, 300)).all { it == Color.RED })
        assertTrue(scanEvents.isEmpty())
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(Color.BLUE), shared::onBackImageCaptured))
        idle("the preview route") { scanEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute, scanEvents.filterIsInstance<LooseState.Navigation>().single().route)
        idle("the back side") { shared.stateFlow.value.backImage != null }
        assertEquals(Color.BLUE, shared.stateFlow.value.backImage!!.getPixel(500, 300))
        // The scan starts again from the front.
        assertEquals(ImageSide.Front, scan.currentUiModel().imageSide)
    }

    @Test
    fun closingOnTheBackSideReturnsToTheFrontAndOnTheFrontLeaves() {
        val shared = provider[SmartAuthorizationSharedViewModel::class.java]
        val scan = scanner()
        val scanEvents = events(scan)
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(Color.RED), shared::onFrontImageCaptured))
        idle("the back side") { scan.currentUiModel().imageSide == ImageSide.Back }
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCloseClicked)
        idle("the front side again") { scan.currentUiModel().imageSide == ImageSide.Front }
        assertTrue(scanEvents.isEmpty())
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCloseClicked)
        idle("the screen closed") { scanEvents.isNotEmpty() }
        assertEquals(LooseState.PopUp(false), scanEvents.single())
    }

    @Test
    fun aFrameTheCardDoesNotFitGivesNoImageButTheSideStillMovesOn() {
        val scan = scanner()
        var delivered: Bitmap? = null
        // A frame smaller than the screen is scaled up to it; a card frame reaching past the
        // screen cannot be cut out, so no image is given to the caller.
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.UpdateCropFrameRect(Rect(40f, 1500f, 1040f, 2130f)))
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(Color.RED)) { delivered = it })
        idle("the back side") { scan.currentUiModel().imageSide == ImageSide.Back }
        assertNull(delivered)
        assertNull(scan.currentUiModel().frontSideImage)
    }

    @Test
    fun documentsUnderReviewRefuseTheUploadAndTheButtonComesBack() {
        backend.store.account.kyc[mobile] = Kyc(KYC_PENDING, "Pending review").also { it.files["letter.png"] = "x" }
        val preview = provider[SmartAuthorizationPreviewIdCardScreenViewModel::class.java]
        val previewEvents = events(preview)
        val buttons = mutableListOf<ViewState>()
        scope.launch { preview.uiState.collect { state -> state.uiModel?.buttonViewState?.let { buttons += it } } }
        preview.sendAction(SmartAuthorizationPreviewIdCardScreenUiActions.ConfirmAndSend(activity, frame(Color.RED), frame(Color.BLUE)))
        // The button shows the upload, then comes back for another try.
        idle("the refusal") { ViewState.Loading in buttons && buttons.last() == ViewState.Content }
        assertTrue(previewEvents.none { it is LooseState.Navigation })
        assertTrue(backend.store.account.smartKyc[mobile] == null)
    }
}
