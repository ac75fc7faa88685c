package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.ShareUtils
import com.cytario.core.ui.captureUtil.rememberCaptureController
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
internal fun InviteFriendsBottomSheet(item: ReferralItem?, onDismiss: () -> Unit) {
    val viewModel = hiltViewModel<InviteFriendsSheetViewModel>()
    val context = LocalContext.current
    // The controller is remembered across recompositions, so capture() reads the content currently
    // attached to it.
    val controller = rememberCaptureController()
    val scope = rememberCoroutineScope()

    // Keyed on the referral code: when the code changes, the sheet disposes the old state and
    // requests the profile again; leaving the sheet also sends DisposeSheet.
    DisposableEffect(item?.code) {
        viewModel.sendAction(InviteFriendsSheetUiActions.GetUseProfile)
        onDispose {
            viewModel.sendAction(InviteFriendsSheetUiActions.DisposeSheet)
        }
    }

    CommonScreen(
        viewState = viewModel.uiState.collectAsStateWithLifecycle(),
        appEvents = viewModel.events,
        onEvent = viewModel::sendAction,
        navController = LocalNavResumedState.current,
        addBottomPadding = false
    ) { innerPadding, _ ->
        InviteFriendsSheetContent(modifier = Modifier.padding(innerPadding), item = item,
            controller = controller, isShowShareClicked = {
                scope.launch {
                    // Capture the sheet as an image and share it under the referral code
                    val bitmap = controller.capture().await().asAndroidBitmap()
                    // A null referral code is passed through as the image name unchanged.
                    ShareUtils.shareImage(
                        context = context,
                        imageName = item?.code,
                        bitmap = bitmap
                    )
                }
            },
            qrCode = {
                viewModel.uiState.value.uiModel?.qrCode?.let { qrCode ->
                    QrCodeImage(
                        bitmap = qrCode, modifier = Modifier
                    )
                }
            }) {
            // The share action is sent off the main thread, so it is not guaranteed to run before
            // onDismiss below closes the sheet.
            scope.launch(Dispatchers.Default) {
                viewModel.sendAction(
                    InviteFriendsSheetUiActions.ShareReferralLink(
                        code = item?.code ?: "", appName = context.getBuildConfigAppName()
                    )
                )
            }
            // Dismissal does not wait for the launched share; a null referral is shared with an
            // empty code.
            onDismiss()
        }
    }
}
