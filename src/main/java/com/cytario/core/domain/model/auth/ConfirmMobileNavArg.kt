/*
 * Bundles the arguments for the mobile confirmation screen. With no values given, it targets
 * SetNewPassword, starts both step counters at zero and keeps the top bar background.
 */
package com.cytario.core.domain.model.auth

data class ConfirmMobileNavArg(
    val mobile: String = "",
    val needSetPassword: Boolean = false,
    val destination: ConfirmMobileDestination = ConfirmMobileDestination.SetNewPassword,
    val email: String? = null,
    val stepCount: Int = 0,
    val topBarHasBackground: Boolean = true,
    val topBarTitle: Int? = null,
    val dataToken: String = "",
    val currentStep: Int = 0,
    val type:String?=null,
)
