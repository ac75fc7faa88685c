/*
 * Holds the main activity's screen state as one immutable value, with a default for every field so
 * it can be built with no arguments.
 */
package cash.bit24.main.mainActivity

import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pages.presentation.splash.VersionCheckState

/**
 * Every property is val, so updates come from copy() with only the changed fields.
 */
data class MainActivityUiModel(
    val themeMode: ThemeMode = ThemeMode.Light,
    val snackbarData: SnackbarData = SnackbarData(),
    val startDestination: NavRoutes = NavRoutes.HomeNav,
    val showPinCodeDialog: Boolean = false,
    val versionCheckState: VersionCheckState =
        VersionCheckState(false, false, emptyList(), null, null, null, null),
    val hasSentInstallationSource: Boolean = false,
) : UiModel
