/*
 * Wraps an Android Context as a one-argument function whose behaviour depends on selector.
 * Selectors 0, 1 and 2 show a String argument as a toast and return Unit, and any other selector
 * turns a NotificationType argument into its localized label.
 */
package com.cytario.wallet.presentation.component

import android.content.Context
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.util.common.ext.showToast
import ir.myter.bit24.R

class ContextStringFunction1(
    val context: Context,
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.selector) {
            0 -> {
                // A null argument shows nothing but still returns Unit, and a non-String argument
                // fails here with ClassCastException.
                val text = p1 as String?
                if (text != null) {
                    context.showToast(text)
                }
                Unit
            }
            1 -> {
                val text = p1 as String?
                if (text != null) {
                    context.showToast(text)
                }
                Unit
            }
            2 -> {
                val text = p1 as String?
                if (text != null) {
                    context.showToast(text)
                }
                Unit
            }
            else -> {
                // Any selector other than 0, 1 or 2 lands here, so the argument must be a
                // NotificationType. The exhaustive when yields one resource id per value, with
                // NONE mapped to R.string.emptyString.
                val type = p1 as NotificationType
                val resId = when (type) {
                    NotificationType.SMS -> R.string.sms
                    NotificationType.PUSH_NOTIFICATION -> R.string.push_notification
                    NotificationType.EMAIL -> R.string.email
                    NotificationType.NONE -> R.string.emptyString
                }
                context.getString(resId)
            }
        }
    }
}
