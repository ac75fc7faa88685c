package com.cytario.util.common.validation
