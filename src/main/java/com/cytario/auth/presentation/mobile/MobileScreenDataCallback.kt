/*
 * Builds success callbacks on the view model that fold fetched data into its current UI model.
 */
package com.cytario.auth.presentation.mobile

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.CheckBonus
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl

/**
 * Requires a UI model to exist. A null payload or null url falls back to the fixed default rules
 * page, and the updated copy is returned as a sticky success instead of being set here.
 */
internal fun MobileScreenViewModel.`MobileScreenRulesCallback`(): (DataResult.Success<RulesUrl?>) -> StickyState.Success<MobileScreenUiModel> = { data: DataResult.Success<RulesUrl?> ->
    val uiModel = requireUiModel()
    // Falls back to the default rules page when no url was delivered
    val rulesUrl = data.data?.url ?: "https://exchange.example/rules"
    StickyState.Success(uiModel.copy(rulesUrl = rulesUrl))
}

/**
 * Sets the model itself and returns null. When no model exists yet, uiModel is null and setUiModel
 * is called with null.
 */
internal fun MobileScreenViewModel.`MobileScreenDataCallback`(): (DataResult.Success<CheckBonus>) -> Nothing? = { result: DataResult.Success<CheckBonus> ->
    val uiModel = getCurrentState().getUiModel()
    val mobileScreenUiModel = uiModel?.copy(checkBonus = result.data)
    setUiModel(mobileScreenUiModel)
    null
}
