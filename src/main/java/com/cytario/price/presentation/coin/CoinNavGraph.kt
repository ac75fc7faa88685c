package com.cytario.price.presentation.coin
