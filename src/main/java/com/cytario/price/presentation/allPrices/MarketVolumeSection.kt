package com.cytario.price.presentation.allPrices
