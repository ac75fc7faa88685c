/*
 * Names which email or Google security setting action a flow performs; each is a stateless object,
 * so instances compare equal by type.
 */
package com.cytario.core.domain.model.auth

sealed interface SecuritySettingType {
    
    data object NewEmail : SecuritySettingType
    data object EnableEmail : SecuritySettingType
    data object DisableEmail : SecuritySettingType
    data object DisableEmailSwitch : SecuritySettingType
    
    data object DisableGoogle : SecuritySettingType
    data object DisableGoogleSwitch : SecuritySettingType
    data object ChangeGoogle : SecuritySettingType
    
}
