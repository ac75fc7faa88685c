/*
 * Shows a bottom sheet for sharing a referral, driven by a Hilt view model through actions. On
 * entry it asks for the profile and for a QR bitmap of the referral link. When the sheet leaves,
 * it sends DisposeSheet. CommonScreen collects the view model's uiState and passes each model to
 * the content. That content shows the invite picture once a QR bitmap exists, plus a row of app
 * buttons. Tapping the picture sends ShareImage with the capture controller bound to that picture.
 * Tapping an app launches ShareReferralLink on Dispatchers.Default, then closes the sheet.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import com.cytario.core.ui.AppName
import com.cytario.core.ui.captureUtil.capturable
import com.cytario.core.ui.captureUtil.rememberCaptureController
import com.cytario.core.ui.referralLink
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.invite_friends.presentation.component.InviteImageItem
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

@Composable
internal fun InviteFriendsBottomSheet(item: ReferralItem?, onDismiss: () -> Unit) {
    val viewModel = hiltViewModel<InviteFriendsSheetViewModel>()
    // The content puts this controller on the picture's Box through Modifier.capturable, so
    // ShareImage captures what that Box draws.
    val controller = rememberCaptureController()
    // The scope is tied to this composition, so work launched in it is cancelled when the sheet
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on the referral code: when the code changes, the sheet requests the profile and the
    // code's QR again; leaving the sheet also sends DisposeSheet.
    DisposableEffect(item?.code) {
        viewModel.sendAction(InviteFriendsSheetUiActions.GetUseProfile)
        // With a null item, no QR is requested.
        item?.code?.let { viewModel.sendAction(InviteFriendsSheetUiActions.GenerateQrCodeBitmap(referralLink(it))) }
        onDispose {
            viewModel.sendAction(InviteFriendsSheetUiActions.DisposeSheet)
        }
    }

    CommonScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        navController = LocalNavController.current,
        fillParent = false,
    ) { model ->
        InviteFriendsSheetContent(
            modifier = Modifier.capturable(controller),
            item = item,
            model = model,
            onShareImage = {
                viewModel.sendAction(InviteFriendsSheetUiActions.ShareImage(controller, item, EmptyCoroutineContext))
            },
        ) { appName ->
            scope.launch(Dispatchers.Default) {
                // A null item sends an empty code.
                viewModel.sendAction(
                    InviteFriendsSheetUiActions.ShareReferralLink(code = item?.code ?: "", appName = appName)
                )
            }
            // Runs at once, without waiting for the launched share action.
            onDismiss()
        }
    }
}

/**
 * The share sheet's body: the invite picture (the offer, the code and its QR) and a button for
 * each app the link can go to.
 */
@Composable
internal fun InviteFriendsSheetContent(
    modifier: Modifier,
    item: ReferralItem?,
    model: InviteFriendsSheetUiModel,
    onShareImage: () -> Unit,
    onShare: (AppName) -> Unit,
) {
    // Built once per composition with no keys. The list order sets the buttons' left-to-right
    // order.
    val apps = remember { listOf(AppName.Telegram, AppName.WhatsApp, AppName.Instagram, AppName.X, AppName.Facebook, AppName.Message, AppName.CopyLink) }
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        // The picture and its click target only exist while qrCode is non-null. The capturable
        // modifier goes on this Box alone, so captures cover only the picture, not the app row.
        model.qrCode?.let { qrCode ->
            Box(modifier.clickable(onClick = onShareImage)) {
                // A null item shows an empty code.
                InviteImageItem(Modifier.fillMaxWidth(), qrCode, item?.code.orEmpty())
            }
        }
        // SpaceBetween spreads the seven app buttons across the full width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            apps.forEach { app ->
                Box(Modifier.clickable { onShare(app) }) { ProClickableItemIcon(app, 0)(this) }
            }
        }
    }
}
