/*
 * Carries what the description dialog shows. plainDescription is parsed from the HTML description
 * once, at construction, and as a body property it is left out of equals and hashCode.
 */
package com.cytario.pages.presentation.notification.entity

import android.text.Html
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.trimTrailingNewlines

data class NotificationDescriptionDialogData(
    val title: String?,
    val link: String?,
    val description: String,
) {
    // Description converted from HTML to plain text
    val plainDescription: String = Html.fromHtml(description.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT)
        .toString()
        .trimTrailingNewlines()
}
