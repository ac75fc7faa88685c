/*
 * Home-screen news item whose HTML short content is turned into plain text when the object is
 * built.
 */
package com.cytario.core.domain.model

import android.text.Html
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.trimTrailingNewlines
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeNews(
    @SerialName("content_status")
    val contentStatus: Int?,

    @SerialName("id")
    val id: String?,

    @SerialName("link")
    val link: String?,

    @SerialName("title")
    val title: String?,

    @SerialName("short_content")
    val shortContent: String?,

    @SerialName("app_link")
    val appLink: String?,
) : BaseDomainModel {
    /**
     * Computed on every construction from the orPlaceholder result. Compact mode separates block
     * elements with single newlines, and trailing newlines are then trimmed.
     */
    val convertedShortContent = Html.fromHtml(shortContent.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT).toString().trimTrailingNewlines()
}
