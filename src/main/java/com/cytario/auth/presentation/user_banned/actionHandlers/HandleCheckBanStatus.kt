package com.cytario.auth.presentation.user_banned.actionHandlers
