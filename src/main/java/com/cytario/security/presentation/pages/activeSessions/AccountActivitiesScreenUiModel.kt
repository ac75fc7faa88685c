/*
 * Holds the paged activity list and a centering flag that starts true and that the view model sets
 * from whether the list is empty.
 */
package com.cytario.security.presentation.pages.activeSessions

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.AccountActivity

data class AccountActivitiesScreenUiModel(
    val pagingState: PagingState<AccountActivity> = PagingState(),
    val shouldCenterLazyList: Boolean = true,
) : UiModel
