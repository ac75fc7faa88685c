/*
 * Holds one direct-debit question with a title, HTML content and order, and derives a plain-text
 * copy of the content through Android's compact HTML parsing.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import android.text.Html
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.trimTrailingNewlines
import kotlinx.serialization.Serializable

/**
 * The plain-text copy is built once for each instance, so the parser runs on every construction,
 * deserialization included.
 */
@Serializable
data class DirectDebitQuestion(
    val title: String?,
    val content: String?,
    val order : Int?,
) : BaseDomainModel {
    // Plain-text form of the HTML content; not part of equality
    val convertedContent : String = Html.fromHtml(content.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT).toString().trimTrailingNewlines()
}
