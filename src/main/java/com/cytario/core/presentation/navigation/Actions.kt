package com.cytario.core.presentation.navigation

import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination

/**
 * Navigation callbacks passed to screens as one object. MainActivity fills them with
 * MainActivityActionCallback (back, bonus banner), MainActivityLambda (navigate, pop back stack)
 * and MainViewModelLambda (top-level destination, navigate and pop).
 */
data class Actions(
	val onBackClick: () -> Unit,
	val showFeedbackDialog: () -> Unit,
	val navigate: (NavRoutes, MetrixEvents?) -> Unit,
	val popBackStack: (Any, Boolean) -> Unit,
	val navigateToTopLevel: (TopLevelDestination) -> Unit,
	val navigateAndPop: (NavRoutes) -> Unit,
	val onBonusBannerClicked: () -> Unit,

	)
