/*
 * Holds the ID-card scanning screen state and turns each UI action into a model update, a one-off
 * loose state or a permission trigger. A scan runs in two passes: the first capture fills the
 * front image and switches to the back side, and the second fills the back image, resets to front
 * and navigates to the preview route. Captured bitmaps are stretched to the stored screen size and
 * cut at the stored crop frame rect, so the crop matches what the user saw only if SetScreenSize
 * and UpdateCropFrameRect were reported first.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.lifecycle.viewModelScope
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.analytics.sentry.reportException
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.Bitmap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SmartAuthorizationScanIdCardScreenViewModel @Inject constructor(

) : BaseViewModel<
        SmartAuthorizationScanIdCardScreenUiModel,
        UiState<SmartAuthorizationScanIdCardScreenUiModel>,
        SmartAuthorizationScanIdCardScreenUiActions>(
    initialState = StickyState.Success(
        uiModel = SmartAuthorizationScanIdCardScreenUiModel()
    )
) {
    /**
     * Each RequestPermission emits true here for collectors of triggerFlow; with no replay
     * configured, an emission made while nobody collects is dropped.
     */
    private val triggers = MutableSharedFlow<Boolean>()
    val triggerFlow = triggers.asSharedFlow()

    override fun reduceState(action: SmartAuthorizationScanIdCardScreenUiActions) {
        action as SmartAuthorizationScanIdCardScreenUiActions
        when (action) {
            is SmartAuthorizationScanIdCardScreenUiActions.RequestPermission -> {
                // Launched because emit is a suspend function; the sheet value itself is not
                // changed by this action.
                viewModelScope.launch {
                    triggers.emit(true)
                }
            }

            is SmartAuthorizationScanIdCardScreenUiActions.ClosePermissionSheet -> {
                sendLooseState(
                    LooseState.PopUp(false)
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.HideRequestPermissionSheet -> {
                updateUiModel(
                    currentModel().copy(
                        permissionSheetValue = BottomSheetValue.Collapsed
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.ShowRequestPermissionSheet -> {
                updateUiModel(
                    currentModel().copy(
                        permissionSheetValue = BottomSheetValue.Expanded
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.SetScreenSize -> {
                updateUiModel(
                    currentModel().copy(
                        screenSize = action.size
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.UpdateCropFrameRect -> {
                updateUiModel(
                    currentModel().copy(
                        cropFrameRect = action.rect
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage -> {
                // Set true by CapturePhotoAction before takePicture and false by
                // CaptureResultHandler once a bitmap arrives.
                updateUiModel(
                    currentModel().copy(
                        isCapturingImage = action.isCapturingImage
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap -> {
                viewModelScope.launch {
                    val originalBitmap = action.bitmap
                    val cropRect = currentModel().cropFrameRect  // crop frame rect on screen
                    val screenSize = currentModel().screenSize   // Compose screen size
                    val handleException = { e: Exception -> reportException(e) }

                    val croppedBitmap = try {
                        // A null bitmap fails here with IllegalArgumentException, caught below
                        // like any other crop failure.
                        require(originalBitmap != null)

                        // Scale the bitmap to the Compose screen size
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            originalBitmap,
                            screenSize.width.toInt(),
                            screenSize.height.toInt(),
                            false
                        )

                        // Calculate cropping coordinates
                        val left = cropRect.left.toInt()
                        val top = cropRect.top.toInt()
                        // Example: a 3000x4000 capture on a 1080x1920 screen is stretched to
                        // 1080x1920 without keeping its aspect ratio; a frame from (40,600) to
                        // (1040,1230) then gives left 40, top 600, width 1000, height 630.
                        val width = (cropRect.right - cropRect.left).toInt()
                        val height = (cropRect.bottom - cropRect.top).toInt()

                        // createBitmap throws IllegalArgumentException when the rect reaches past
                        // the scaled bitmap or has zero width or height.
                        Bitmap.createBitmap(scaledBitmap, left, top, width, height)
                    } catch (e: Exception) {
                        // Failures are reported and the crop becomes null; the side still advances
                        // below, storing null for that side.
                        handleException(e)
                        null
                    }

                    // A front capture stores the front image and moves to the back side. A back
                    // capture stores the back image, resets to front and navigates to the preview.
                    if (currentModel().imageSide == ImageSide.Front) {
                        updateUiModel(
                            currentModel().copy(
                                imageSide = ImageSide.Back,
                                frontSideImage = croppedBitmap
                            )
                        )
                    } else {
                        updateUiModel(
                            currentModel().copy(
                                imageSide = ImageSide.Front,
                                backSideImage = croppedBitmap
                            )
                        )
                        // Navigation is sent after the model update, so the state already holds
                        // the back image when it goes out.
                        sendLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute
                            )
                        )
                    }

                    // Runs only with a non-null crop and after the side has switched.
                    croppedBitmap?.apply {
                        action.onImageProcessed(this)
                    }
                }
            }

            is SmartAuthorizationScanIdCardScreenUiActions.OnCloseClicked -> {
                // Close on the back side returns to the front without clearing frontSideImage;
                // only on the front side does it leave via PopUp(false).
                if (currentModel().imageSide == ImageSide.Front) {
                    sendLooseState(
                        LooseState.PopUp(false)
                    )
                } else {
                    updateUiModel(
                        currentModel().copy(
                            imageSide = ImageSide.Front
                        )
                    )
                }
            }

            is SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsGranted -> {
                updateUiModel(
                    currentModel().copy(
                        isAllPermissionsGranted = true
                    )
                )
            }

            is SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsNotGranted -> {
                updateUiModel(
                    currentModel().copy(
                        isAllPermissionsGranted = false
                    )
                )
            }
        }
    }

}
