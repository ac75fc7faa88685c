package com.cytario.user.presentation.profile.component
