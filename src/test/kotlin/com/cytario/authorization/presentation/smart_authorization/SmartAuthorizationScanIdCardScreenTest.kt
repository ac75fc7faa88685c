package com.cytario.authorization.presentation.smart_authorization

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.KYC_PENDING
import backend.SmartKyc
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.addBackCamera
import cash.bit24.testing.addFrontCamera
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.releaseCamera
import cash.bit24.testing.showRootGraph
import com.alpha.livenesssdk.FinishRunnable
import com.alpha.livenesssdk.LivenessFragment
import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiActions
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiActions
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.io.ByteArrayOutputStream
import java.io.File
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
 * Smart identity verification from the type selector in the app's root graph: the scan screen binds
 * the device's back camera (the test device's, see TestDevice.kt); the camera gives no pictures here,
 * so the test gives the frames the capture would, front then back; the preview shows and sends them
 * to the stand-in and the liveness step's instruction follows. The liveness step binds the front
 * camera; the test gives what its fragment would: the face's frames, then (the same fragment, once
 * the selfie and the gif are sent) the consent video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SmartAuthorizationScanIdCardScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }
    private val mobile = "09125550089"

    @After
    fun tearDown() {
        releaseCamera()
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** Taps the text (a switcher's side takes the touch, not the text's node). */
    private fun click(text: Int) {
        waitUntil { compose.onAllNodes(hasText(app.getString(text))).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(app.getString(text))).onFirst().performClick()
    }

    private inline fun <reified T : Any> NavHostController.isAt() = currentBackStackEntry?.destination?.hasRoute<T>() == true

    /** Identity verification's graph in the app's root graph (the type selector), a signed-in user; the root controller. */
    private fun openSelector(): NavHostController {
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        return compose.showRootGraph(NavRoutes.Authorization.AuthorizationNavigation)
    }

    /** What the camera would give: a frame of the screen's size, the card's area filled with [color]. */
    private fun frame(scan: SmartAuthorizationScanIdCardScreenViewModel, color: Int): Bitmap {
        val (screen, card) = scan.currentUiModel().let { it.screenSize to it.cropFrameRect }
        return Bitmap.createBitmap(screen.width.toInt(), screen.height.toInt(), Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.DKGRAY)
            val (w, h) = card.width.toInt() to card.height.toInt()
            it.setPixels(IntArray(w * h) { color }, 0, w, card.left.toInt(), card.top.toInt(), w, h)
        }
    }

    @Test
    fun withoutTheCameraPermissionTheSheetAsksForItAndGrantingItOpensTheCamera() {
        addBackCamera(app)
        val navController = openSelector()
        click(R.string.smart)
        click(R.string.startSmartAuthorization)
        waitUntil { navController.isAt<NavRoutes.Authorization.SmartAuthorizationScanIdRoute>() }
        // The sheet shows (no camera yet); its button asks the system for the permissions.
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.cameraPermission_))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(ProcessCameraProvider.getInstance(app).get().availableCameraInfos.none { it.cameraState.value?.type == CameraState.Type.OPEN })
        click(R.string.givePermission)
        val activity = shadowOf(compose.activity)
        waitUntil { activity.lastRequestedPermission != null }
        val request = activity.lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.first())
        // The user grants them in the system's dialog.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        val cameras = ProcessCameraProvider.getInstance(app)
        waitUntil { cameras.isDone && cameras.get().availableCameraInfos.any { it.cameraState.value?.type == CameraState.Type.OPEN } }
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.givePermission))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun choosingSmartBindsTheCameraAndTheScannedSidesAreSentThenTheLivenessStepShows() {
        addBackCamera(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val navController = openSelector()
        click(R.string.smart)
        click(R.string.startSmartAuthorization)
        waitUntil { navController.isAt<NavRoutes.Authorization.SmartAuthorizationScanIdRoute>() }

        // The screen's own code binds the preview and the capture to the back camera, which opens.
        val cameras = ProcessCameraProvider.getInstance(app)
        waitUntil { cameras.isDone && cameras.get().availableCameraInfos.any { it.cameraState.value?.type == CameraState.Type.OPEN } }

        val entry = navController.currentBackStackEntry!!
        val scan = ViewModelProvider(entry)[SmartAuthorizationScanIdCardScreenViewModel::class.java]
        val shared = ViewModelProvider(navController.getBackStackEntry(entry.destination.parent!!.route!!))[SmartAuthorizationSharedViewModel::class.java]
        waitUntil { scan.currentUiModel().cropFrameRect.width > 0f && scan.currentUiModel().screenSize.width > 0f }
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(scan, Color.RED), shared::onFrontImageCaptured))
        waitUntil { scan.currentUiModel().imageSide == ImageSide.Back }
        scan.sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(frame(scan, Color.BLUE), shared::onBackImageCaptured))
        waitUntil { navController.isAt<NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute>() && shared.stateFlow.value.backImage != null }
        assertEquals(Color.RED, shared.stateFlow.value.frontImage!!.getPixel(1, 1))

        click(R.string.confirmAndSend)
        waitUntil { navController.isAt<NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute>() }
        val sent = backend.store.account.smartKyc.getValue(mobile)
        assertEquals(setOf("cardFront", "cardBack"), sent.images.keys)
        // The liveness step carries the upload's token.
        assertEquals(sent.token, navController.currentBackStackEntry!!.toRoute<NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute>().token)
    }

    @Test
    fun theLivenessStepSendsTheSelfieAndTheFaceGifThenTheConsentVideoAndTheUserIsUnderReview() {
        addFrontCamera(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val navController = openSelector()
        // The ID card's sides were sent (the test above): the stand-in holds them with their token.
        backend.store.account.smartKyc[mobile] = SmartKyc("card-token", mapOf("cardFront" to ("front.png" to "f"), "cardBack" to ("back.png" to "b")))
        compose.runOnUiThread { navController.navigate(NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute("card-token")) }
        click(R.string.startScan)
        waitUntil { navController.isAt<NavRoutes.Authorization.SmartAuthorizationScanFaceRoute>() }

        // The fragment asks for the camera and the microphone (granted) and binds the front camera.
        val cameras = ProcessCameraProvider.getInstance(app)
        waitUntil { cameras.isDone && cameras.get().availableCameraInfos.any { it.cameraState.value?.type == CameraState.Type.OPEN } }
        fun fragment() = compose.activity.supportFragmentManager.fragments.filterIsInstance<LivenessFragment>().singleOrNull()
        waitUntil { fragment()?.consentText == backend.store.account.smartKyc.getValue(mobile).speechText }
        // The face's bars filled: the face's frames become the gif, sent with the front frame.
        val face = fragment()!!
        val frame = { color: Int -> Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) } }
        face.frameData = ByteArrayOutputStream().also { frame(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, color -> face.frameBitmaps[i] = frame(color) }
        (face.resultListener as ScanFaceListener).onAction(SmartAuthorizationScanFaceScreenUiActions.OnLivenessFinished)
        FinishRunnable(face, 0).run()

        // Then the same fragment records the consent video (stopped, then handed on); it is previewed and sent.
        val liveness = ViewModelProvider(navController.currentBackStackEntry!!)[SmartAuthorizationScanFaceScreenViewModel::class.java]
        waitUntil { liveness.screenModel.scanStep == ScanStep.TakingConsentVideo }
        assertTrue(fragment() === face)
        FinishRunnable(face, 1).run()
        val video = File(app.cacheDir, "consent.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        (face.resultListener as ScanFaceListener).onAction(SmartAuthorizationScanFaceScreenUiActions.OnConsentResult(video))
        click(R.string.confirmAndSend)

        waitUntil { navController.isAt<NavRoutes.Authorization.SuccessfulAuthorizationScreen>() }
        val sent = backend.store.account.smartKyc.getValue(mobile).liveness
        assertEquals(listOf("selfie", "scanVideo", "voice"), sent.keys.toList())
        assertTrue(sent.getValue("scanVideo").second.startsWith("GIF89a"))
        val kyc = backend.store.account.kyc.getValue(mobile)
        assertEquals(KYC_PENDING to 2, kyc.status to kyc.type)
    }
}
