/*
 * Empty class whose AggregatedDeps annotation lets Hilt include this entry when building
 * components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_auth_presentation_forget_password_screen_confirm_otp_ForgetPasswordConfirmOTPScreenViewModel_HiltModules_KeyModule {}
