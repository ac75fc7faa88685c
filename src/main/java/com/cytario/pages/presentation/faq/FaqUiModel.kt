/*
 * Holds the FAQ entries the screen renders, in display order.
 */
package com.cytario.pages.presentation.faq

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.content.domain.entity.faq.Faq

internal data class FaqUiModel(
    val faqs: List<Faq>,
) : UiModel
