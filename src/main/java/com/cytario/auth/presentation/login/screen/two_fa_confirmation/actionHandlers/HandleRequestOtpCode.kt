package com.cytario.auth.presentation.login.screen.two_fa_confirmation.actionHandlers
