/*
 * Turns a click on a URL link annotation into OnTermsAndConditionsClicked. The clicked URL itself
 * is not used, so the view model's rulesUrl is what opens. Other link kinds are ignored.
 */
package com.cytario.auth.presentation.mobile

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class TermsLinkListener(private val onTermsClick: kotlin.Function1<MobileScreenUiAction, kotlin.Unit>) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        if ((link as? LinkAnnotation.Url) != null) {
            onTermsClick(MobileScreenUiAction.OnTermsAndConditionsClicked)
        }
    }
}
