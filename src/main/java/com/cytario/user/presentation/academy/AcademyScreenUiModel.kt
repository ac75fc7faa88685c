/*
 * Screen model whose url embeds the temporary token, which stays empty until one is set.
 */
package com.cytario.user.presentation.academy

import com.cytario.core.ui.viewmodel.UiModel

data class AcademyScreenUiModel(val tempToken: String = "") : UiModel {
        val url: String = "https://academy.example/academy?temporary_token=$tempToken"
}
