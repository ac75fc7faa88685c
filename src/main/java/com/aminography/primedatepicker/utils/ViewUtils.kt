package com.aminography.primedatepicker.utils
