/*
 * Applies a user info result to the UI model, storing the user and copying its level into the
 * separate level field.
 */
package com.cytario.margin.presentation

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.user.domain.entity.ProUserInfo

// ───────────────────────────────────────────────────────────────────────────
// SUBSCRIBERS
// ───────────────────────────────────────────────────────────────────────────
private suspend fun MarginTradeViewModel.onUserConfig(
    result: DataResult<ProUserInfo>
) {
    // Results that fail, or arrive while logged out, are dropped and the model stays unchanged.
    if (currentModel.isLoggedIn && result is DataResult.Success) {
        // A success carrying null data also leaves the model untouched.
        result.data?.let { user ->
            updateUiModel(
                currentModel.copy(
                    user = user,
                    level = user.level
                )
            )
        }
    }
}
