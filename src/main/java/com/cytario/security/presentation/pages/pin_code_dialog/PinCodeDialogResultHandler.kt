/*
 * Wraps one of three result handlers, chosen by kind, as a one-argument function: kind 0 clears
 * the session after logout, kind 1 writes new timer text into the model, and any other kind turns
 * an animated float into a horizontal IntOffset.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.UserInfoState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [kind]: 0 = logout succeeded, 1 = timer text changed, else = horizontal offset from the animation.
 */
class PinCodeDialogResultHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (kind) {
        0 -> {
            val vm = target as PinCodeDialogViewModel
            // Tracks the logout event first, then clears the token, user info, user, login flag
            // and unlock state, and finally launches onLogoutCompleted in the view model scope.
            vm.eventExecutor.execute(PinCodeDialogCallback(vm, kind = 3))
            vm.tokenManager.setToken(null)
            val userUtil = vm.userUtil
            userUtil.setUserInfo(UserInfoState(null, false))
            userUtil.setUser(null)
            userUtil.isLoggedIn.update { false }
            vm.unlockManager.reset()
            vm.viewModelScope.launch { vm.onLogoutCompleted() }
            null
        }
        1 -> {
            val vm = target as PinCodeDialogViewModel
            // result must be a String here or the cast throws.
            val timerText = result as String
            val model = vm.currentModel()
            vm.setModel(model.copy(timerViewState = model.timerViewState.copy(timerText = timerText)))
            Unit
        }
        else -> {
            val scrollAnimation = target as Animatable<Float, AnimationVector1D>
            val progress = scrollAnimation.value
            // toInt truncates toward zero, so 12.7 gives x = 12 and -3.9 gives x = -3, with y
            // always 0.
            IntOffset(progress.toInt(), 0)
        }
    }
}
