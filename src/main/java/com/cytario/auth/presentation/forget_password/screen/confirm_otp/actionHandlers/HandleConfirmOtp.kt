package com.cytario.auth.presentation.forget_password.screen.confirm_otp.actionHandlers
