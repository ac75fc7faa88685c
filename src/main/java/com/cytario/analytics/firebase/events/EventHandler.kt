package com.cytario.analytics.firebase.events
