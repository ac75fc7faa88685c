package com.cytario.util.common
