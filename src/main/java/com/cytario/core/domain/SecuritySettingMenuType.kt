package com.cytario.core.domain

/** The two-factor methods listed in the security settings. */
enum class SecuritySettingMenuType {
    Google,
    Email,
    Sms,
}
