package com.cytario.auth.presentation.login.screen.edit_base_info.actionHandlers
