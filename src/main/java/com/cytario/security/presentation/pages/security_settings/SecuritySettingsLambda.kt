/*
 * Implements one two-argument function whose body is chosen by mode for the security settings
 * screen. Mode 0 and any mode other than 1 treat the arguments as a Composer and an Int change
 * mask, then emit AuthRejectedDialog or SecurityWarningSheet. Each callback is built only when M
 * reports a change or y yields Composer.Empty, and the new callback is passed to r. Mode 1 treats
 * the arguments as a menu type and a Boolean and sends one toggle action through onAction.
 */
package com.cytario.security.presentation.pages.security_settings

import androidx.compose.runtime.Composer
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.security.presentation.components.SecurityWarningSheet
import com.cytario.user.presentation.profile.AuthRejectedDialog
import com.cytario.util.common.ext.orPlaceholder

/**
 * Shared lambda for the security settings screen; [mode] selects the body:
 * 0 renders the auth rejected dialog, 1 forwards a security toggle,
 * anything else renders the security warning sheet.
 */
class SecuritySettingsLambda(
    val onAction: (SecuritySettingsUiAction) -> Unit,
    val uiModel: SecuritySettingsUiModel,
    val mode: Int
) : (Any?, Any?) -> Any? {

    /**
     * Swaps the argument order and fixes mode to 0, so instances made here always take the auth
     * rejected dialog branch.
     */
    constructor(
        uiModel: SecuritySettingsUiModel,
        onAction: (SecuritySettingsUiAction) -> Unit
    ) : this(onAction, uiModel, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments are cast without checks, so arguments whose types do not match the mode throw
        // a ClassCastException.
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is the lowest bit of the mask, and the second is true unless
                // the low two bits equal 2. For changed = 6, 6 and 3 is 2, so the second argument
                // is false. When q returns false, F is called and nothing is emitted.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val message = null.orPlaceholder("-")
                    val dismissChanged = composer.M(onAction)
                    var onDismiss = composer.y()
                    // Otherwise the object from y is reused, so a new callback is not created on
                    // every pass.
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = SecuritySettingsActionCallback(11, onAction)
                        composer.r(onDismiss)
                    }
                    val confirmChanged = composer.M(onAction)
                    var onConfirm = composer.y()
                    if (confirmChanged || onConfirm === Composer.Empty) {
                        onConfirm = SecuritySettingsActionCallback(12, onAction)
                        composer.r(onConfirm)
                    }
                    AuthRejectedDialog(message, onDismiss as () -> Unit, onConfirm as () -> Unit, composer, 0)
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val type = p1 as SecuritySettingMenuType
                val isChecked = p2 as Boolean
                // The state sent is read from the uiModel this instance holds when the toggle
                // fires, paired with the given type and checked flag.
                onAction(
                    SecuritySettingsUiAction.OnToggleSecurityAction(
                        securityActionsState = uiModel.securityActionsState,
                        type = type,
                        isChecked = isChecked
                    )
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val dismissChanged = composer.M(onAction)
                    var onDismiss = composer.y()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = SecuritySettingsActionCallback(13, onAction)
                        composer.r(onDismiss)
                    }
                    val model = uiModel
                    val dialogType = model.actionDialogType
                    // The confirm callback captures model as well, so it is rebuilt when either M
                    // or A reports a change. Using or instead of || makes both calls run every
                    // time.
                    val confirmChanged = composer.M(onAction) or composer.A(model)
                    var onConfirm = composer.y()
                    if (confirmChanged || onConfirm === Composer.Empty) {
                        onConfirm = SecuritySettingsModelCallback(onAction, model, 8)
                        composer.r(onConfirm)
                    }
                    val cancelChanged = composer.M(onAction)
                    var onCancel = composer.y()
                    if (cancelChanged || onCancel === Composer.Empty) {
                        // Codes 13 and 14 make dismiss and cancel separate callbacks, even though
                        // both depend only on onAction.
                        onCancel = SecuritySettingsActionCallback(14, onAction)
                        composer.r(onCancel)
                    }
                    SecurityWarningSheet(
                        onDismiss as () -> Unit,
                        dialogType,
                        onConfirm as () -> Unit,
                        onCancel as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
