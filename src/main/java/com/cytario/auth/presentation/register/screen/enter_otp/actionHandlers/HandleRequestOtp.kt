package com.cytario.auth.presentation.register.screen.enter_otp.actionHandlers
