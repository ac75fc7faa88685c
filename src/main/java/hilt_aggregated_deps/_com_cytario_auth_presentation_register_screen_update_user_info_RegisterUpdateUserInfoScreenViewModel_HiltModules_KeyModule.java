/*
 * Marker class kept for its AggregatedDeps annotation, which Hilt collects at compile time.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_auth_presentation_register_screen_update_user_info_RegisterUpdateUserInfoScreenViewModel_HiltModules_KeyModule {}
