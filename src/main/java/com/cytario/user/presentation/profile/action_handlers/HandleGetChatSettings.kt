package com.cytario.user.presentation.profile.action_handlers
