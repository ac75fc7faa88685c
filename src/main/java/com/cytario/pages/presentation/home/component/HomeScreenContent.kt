package com.cytario.pages.presentation.home.component
