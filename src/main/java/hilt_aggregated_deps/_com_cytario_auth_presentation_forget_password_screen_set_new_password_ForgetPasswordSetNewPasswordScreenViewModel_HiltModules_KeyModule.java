/*
 * Empty class whose only content, AggregatedDeps, is consumed by Hilt's compile-time aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_auth_presentation_forget_password_screen_set_new_password_ForgetPasswordSetNewPasswordScreenViewModel_HiltModules_KeyModule {}
