package com.cytario.user.presentation.profile.component

/**
 * The profile's support button: Normal (ready), DataNotDownloaded (the chat settings are not
 * loaded yet; a tap loads them), Loading (they are loading), Visible (its panel is open).
 */
enum class SupportButtonState {
    Normal,
    DataNotDownloaded,
    Loading,
    Visible,
}
