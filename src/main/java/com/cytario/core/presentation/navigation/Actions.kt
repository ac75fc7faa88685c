package com.cytario.core.presentation.navigation

import cash.bit24.main.mainActivity.MainActivityActionCallback
import cash.bit24.main.mainActivity.MainActivityLambda
import cash.bit24.main.mainActivity.MainViewModelLambda

/**
 * Navigation callbacks passed to screens as one object.
 */
data class Actions(
	val onBackClick: MainActivityActionCallback,
	val showFeedbackDialog: () -> Unit,
	val navigate: MainActivityLambda,
	val popBackStack: (Any, Boolean) -> Unit,
	val navigateToTopLevel: MainViewModelLambda,
	val navigateAndPop: MainViewModelLambda,
	val onBonusBannerClicked: MainActivityActionCallback,

	)
