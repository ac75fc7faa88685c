package com.cytario.core.ui.chart

import com.patrykandpatrick.vico.core.chart.column.ColumnChart

/**
 * The kit's column chart (the daily profit and loss): vico's column chart, its columns the kit's
 * shape components, set up property by property by its caller.
 */
class CustomColumnChart : ColumnChart()
