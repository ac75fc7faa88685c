/*
 * Sheet state: a QR bitmap, shown only when non-null, and a user name.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import android.graphics.Bitmap

import com.cytario.core.ui.viewmodel.UiModel

data class InviteFriendsSheetUiModel(val qrCode: Bitmap?, val userName: String?) : UiModel
