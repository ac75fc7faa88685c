/*
 * No fields or methods; the AggregatedDeps annotation is what Hilt's processor looks for.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_auth_presentation_forget_password_screen_set_new_password_ForgetPasswordSetNewPasswordScreenViewModel_HiltModules_BindsModule {}
