package com.cytario.margin.presentation.component
