package com.cytario.portfolio.prsentation.ui.components
