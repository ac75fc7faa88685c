package com.cytario.analytics.metrix
