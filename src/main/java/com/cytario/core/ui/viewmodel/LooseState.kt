/*
 * Defines the one-off states a view model emits alongside its regular UI model. Seven variants are
 * LooseState<Nothing>, which the covariant out parameter makes assignable to a state of any model
 * type. Only ResetState and ShowMessage carry a model.
 */
package com.cytario.core.ui.viewmodel

import androidx.navigation.NavOptionsBuilder
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import kotlin.reflect.KType

sealed class LooseState<out Model : UiModel> : UiState<Model> {
    /**
     * Variants that do not override this report no model.
     */
    override val uiModel: Model? = null
    /**
     * inclusive and saveState reach navBuilder only when popUpTo is non-null. For example,
     * inclusive = true with no popUpTo changes nothing. navBuilder never reads isWithPopBackStack.
     */
    data class Navigation(
        val route: NavRoutes,
        val popUpTo: NavRoutes? = null,
        val inclusive: Boolean = false,
        val saveState: Boolean = false,
        val restoreState: Boolean = false,
        val singleTop: Boolean = false,
        val isWithPopBackStack: Boolean = false
    ) : LooseState<Nothing>() {
        /** The navigation options these flags ask for (this@Navigation: inside the builder a bare popUpTo is its own Int id). */
        val navBuilder: NavOptionsBuilder.() -> Unit
            get() = {
                this@Navigation.popUpTo?.let { popUpTo(it) { inclusive = this@Navigation.inclusive; saveState = this@Navigation.saveState } }
                restoreState = this@Navigation.restoreState
                launchSingleTop = singleTop
            }
    }

    /**
     * T appears in no property, so the result's type is carried at runtime by the KType instead.
     */
    data class NavigateResultBack<T>(val result: Any, val type: KType) : LooseState<Nothing>()

    data class NavigateToTopLevel(
        val topLevelDestination: TopLevelDestination,
        val isWithPopBackStack: Boolean = false,
        val isDeepLink: Boolean = false,
        val isMain: Boolean = false
    ) : LooseState<Nothing>()

    data object HandleUnauthorized : LooseState<Nothing>()
    data class OpenUrl(val url: String) : LooseState<Nothing>()
    data class PopUp(val needRefresh: Boolean) : LooseState<Nothing>()
    data object DismissKeyboard : LooseState<Nothing>()
    data class ResetState<out Model : UiModel>(override val uiModel: Model? = null) : LooseState<Model>()
    /**
     * Only message is required. For example, ShowMessage<Nothing>(message = text) has isError
     * false, ToastType.Normal and no model.
     */
    data class ShowMessage<out Model : UiModel>(
        val isError: Boolean = false,
        val snackbarData: SnackbarData? = null,
        val message: String,
        val errors: List<String>? = null,
        val action: UiAction? = null,
        val toastType: ToastType = ToastType.Normal,
        val actionLabel: String? = null,
        override val uiModel: Model? = null,
    ) : LooseState<Model>()
}
