/*
 * Models a serializable help question whose HTML content also yields a plain-text
 * convertedContent, parsed at construction by android.text.Html in compact mode, so creating
 * instances needs the Android framework.
 */
package com.cytario.services.lite.otc.domain.entity

import android.text.Html

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.trimTrailingNewlines

import kotlinx.serialization.Serializable

@Serializable
data class HelpQuestion(
    val id: String?,
    val title: String?,
    val slug: String?,
    val content: String?
) : BaseDomainModel {
    // Plain-text form of the HTML content; serialized, but left out of equals/hashCode/toString
    val convertedContent = Html.fromHtml(content.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT)
        .toString()
        .trimTrailingNewlines()
}
