package com.cytario.authorization.presentation.smart_authorization

import android.Manifest
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.account
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.addBackCamera
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.releaseCamera
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ID card scan of the smart identity verification: while a capture is taken, the capture button waits; a failed one frees it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class IdCardCaptureTest {
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val backend = Backend().start().also {
        addBackCamera(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    private val user = beforeLaunch(backend, backend.store.register("09123510006", "98").also { 
        it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi"
        // The base info given (status 2): the account info offers to verify the identity.
        backend.store.account.baseInfo[it.mobile] = BaseInfo("0012345678", "1370/01/01", false, null, null, null)
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun tearDown() { releaseCamera(); forgetSession(); backend.stop() }

    private fun openScan() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.accountInfo))
        compose.tap(app.getString(R.string.upgradeAccountLevel))
        compose.tap(app.getString(R.string.smart))
        compose.tap(app.getString(R.string.startSmartAuthorization))
        compose.waitFor { compose.shows(app.getString(R.string.pleasePutCardFrontInFrontOfCamera)) }
        // The capture is taken once the screen has bound the camera (before, it fails at once).
        val cameras = ProcessCameraProvider.getInstance(app)
        compose.waitFor { cameras.isDone && cameras.get().availableCameraInfos.any { it.cameraState.value?.type == CameraState.Type.OPEN } }
    }

    @Test fun theCaptureButtonWaitsWhileTheCardIsCaptured() {
        openScan()
        // The capture button, the camera screen's last clickable (after its close button); the camera gives no picture here.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.waitFor { compose.shows(app.getString(R.string.processingImagePleaseWait)) }
    }

    @Test fun aFailedCaptureFreesTheCaptureButton() {
        openScan()
        // The camera is closed before the tap (its use cases unbound), so the capture fails.
        compose.runOnUiThread { ProcessCameraProvider.getInstance(app).get().unbindAll() }
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.waitForIdle()
        assertFalse(compose.shows(app.getString(R.string.processingImagePleaseWait)))
        compose.onAllNodes(hasClickAction()).onLast().assertIsEnabled()
    }
}
