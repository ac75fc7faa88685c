package com.garlania.bit24.presentation.otcTab.component
