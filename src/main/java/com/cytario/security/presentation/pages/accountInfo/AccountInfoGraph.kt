package com.cytario.security.presentation.pages.accountInfo
