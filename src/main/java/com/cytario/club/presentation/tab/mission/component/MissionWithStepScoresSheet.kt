package com.cytario.club.presentation.tab.mission.component
