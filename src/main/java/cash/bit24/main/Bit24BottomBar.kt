package cash.bit24.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.presentation.navigation.BottomBar

/**
 * The bottom bar of the root scaffold: shown while the current destination is a top-level one;
 * a tab goes through [Actions.navigateToTopLevel] (MainViewModel's top-level navigation on
 * [navController]'s graph).
 */
@Composable
fun Bit24BottomBar(
    bottomBarVisible: Boolean,
    destination: TopLevelDestination?,
    actions: Actions,
    navController: NavHostController,
) {
    AnimatedVisibility(
        visible = bottomBarVisible && destination != null,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        BottomBar(
            modifier = Modifier.navigationBarsPadding(),
            selectedDestination = destination ?: TopLevelDestination.Home,
            navigateToTopLevel = actions.navigateToTopLevel,
        )
    }
}
