package com.cytario.auth.presentation.mobile.actionHandlers
