package com.cytario.spot_trade.core
