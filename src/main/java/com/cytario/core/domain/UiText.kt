package com.cytario.core.domain

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * Text for the screen that is either already a string (e.g. a server message) or a string
 * resource with optional format arguments, resolved only where it is shown.
 */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any?
    ) : UiText() {
        override fun equals(other: Any?): Boolean =
            other is StringResource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }
}

/**
 * Resolves the text in composition; a resource without arguments is read as a plain string.
 */
@Composable
fun UiText.asString(): String = when (this) {
    is UiText.DynamicString -> value
    is UiText.StringResource ->
        if (args.isEmpty()) stringResource(resId) else LocalContext.current.getString(resId, *args)
}

/**
 * Resolves the text outside composition; a resource without arguments is read with plain
 * getString(id).
 */
fun UiText.asString(context: Context): String = when (this) {
    is UiText.DynamicString -> value
    is UiText.StringResource ->
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
}

/**
 * A failed request's message: the data layer carries its own texts (no internet) as the resource
 * id in digits, which becomes that resource, as LooseStateCollector reads it; any other message
 * stays as it is.
 */
fun messageText(message: String): UiText =
    message.toIntOrNull()?.let { UiText.StringResource(it) } ?: UiText.DynamicString(message)
