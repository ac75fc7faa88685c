/*
 * Holds the state the customer club tab renders, as a UiModel.
 */
package com.cytario.club.presentation.tab.customerclub

import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ClubHomePage

/**
 * A null clubHomePage makes the tab send a null lucky wheel URL.
 */
data class CustomerClubTabUiModel(
    val isLoggedIn: Boolean,
    val clubHomePage: ClubHomePage?,
    val activeLotteryTimeData: TimeData
) : UiModel
