package com.cytario.data.remote
