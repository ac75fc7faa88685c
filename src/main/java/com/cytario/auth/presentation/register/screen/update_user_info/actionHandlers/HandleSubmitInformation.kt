package com.cytario.auth.presentation.register.screen.update_user_info.actionHandlers
