/*
 * Forwards each non-null deep link from the handler's event flow to the observer. Collection runs
 * in the view model's scope, and each call to this function starts a separate collector.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.DeepLinkEventObserver
import com.cytario.core.domain.util.DeepLinkHandler
import com.cytario.pages.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun HomeViewModel.handleDeepLink(
    deepLinkHandler: DeepLinkHandler,
    deepLinkEventObserver: DeepLinkEventObserver,
) {
    deepLinkHandler.eventFlow
        .filterNotNull()
        .onEach { deepLink -> deepLinkEventObserver.onDeepLink(deepLink) }
        .launchIn(viewModelScope)
}
