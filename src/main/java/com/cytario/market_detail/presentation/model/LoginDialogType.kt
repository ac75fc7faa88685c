package com.cytario.market_detail.presentation.model

/** Which request of a guest the login dialog answers: a favourite toggle or a reminder. */
enum class LoginDialogType {
    Favorites,
    Reminder,
}
