package com.cytario.user.presentation.phoneCall
