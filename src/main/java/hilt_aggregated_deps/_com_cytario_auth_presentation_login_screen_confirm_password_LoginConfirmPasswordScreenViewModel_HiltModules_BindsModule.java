/*
 * Marker class; Hilt's processor collects it through its AggregatedDeps annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_auth_presentation_login_screen_confirm_password_LoginConfirmPasswordScreenViewModel_HiltModules_BindsModule {}
