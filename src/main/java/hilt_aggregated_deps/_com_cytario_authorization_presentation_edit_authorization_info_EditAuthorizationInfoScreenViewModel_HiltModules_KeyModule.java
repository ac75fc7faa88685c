/*
 * Marker class without fields or methods; Hilt's processor discovers it by its AggregatedDeps
 * annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_authorization_presentation_edit_authorization_info_EditAuthorizationInfoScreenViewModel_HiltModules_KeyModule {}
