package com.cytario.pages.presentation.home.action_handlers

import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.club.domain.club.usecase.BirthdayModalSeenUseCase

/** Tells the club service that the birthday modal was shown; the screen does not wait for it. */
internal fun HomeViewModel.handleSetBirthdayModalSeen(
    birthdayModalSeenUseCase: BirthdayModalSeenUseCase,
    action: HomeUiAction,
) {
    collectFlow(birthdayModalSeenUseCase(), action = action, showLoading = false, onError = {})
}
