package com.cytario.internalTransfer
