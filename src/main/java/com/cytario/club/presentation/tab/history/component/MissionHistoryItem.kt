package com.cytario.club.presentation.tab.history.component
