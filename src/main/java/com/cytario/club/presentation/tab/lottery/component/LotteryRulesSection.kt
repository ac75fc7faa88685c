package com.cytario.club.presentation.tab.lottery.component
