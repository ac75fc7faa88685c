/*
 * Shows news items as a one-line vertical ticker beside a news icon. A tap on the row calls
 * onClick, while a tap on a news item sends that HomeNews to navigateToNewsDetails. One pager
 * state is created and handed both to AutoAnimateSlider, with the same page count, and to the
 * VerticalPager that draws the pages.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ext.AutoAnimateSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.domain.model.HomeNews

import ir.myter.bit24.R

import kotlinx.collections.immutable.PersistentList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewsRow(
    notificationsList: PersistentList<HomeNews>,
    navigateToNewsDetails: (HomeNews) -> Unit,
    onClick: () -> Unit
) {
    // The count is read through a lambda, so a new list size is picked up. An empty list gives
    // zero pages and the pager shows nothing.
    val pagerState = rememberPagerState(pageCount = { notificationsList.size })

    AutoAnimateSlider(
        pageCount = notificationsList.size,
        pagerState = pagerState
    )

    val dimensions = currentProDimensions()

    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                enabled = true,
                onClick = onClick
            )
            .background(color = Bit24Theme.currentColorSystem().newsBackground, shape = RectangleShape)
            .padding(
            horizontal = dimensions.contentPadding,
            vertical = dimensions.verticalPadding
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The pager is one icon tall, so each item fills one line level with the icon. weight(1f)
        // gives it all the width left after the spacer and icon.
        VerticalPager(
            state = pagerState,
            modifier = Modifier
                .height(dimensions.iconSize)
                .weight(1f)
        ) { index ->
            // The news page of HomePagerContent (orientation 1), drawn in a box as it asks.
            val pagerScope = this
            Box {
                HomePagerContent(
                    items = notificationsList,
                    onItemClick = { navigateToNewsDetails(it as HomeNews) },
                    orientation = 1,
                )(this, pagerScope, index)
            }
        }

        Spacer(modifier = Modifier.width(dimensions.itemSpacing))

        // The icon uses the same iconSize as the pager's height, so the two line up in the row.
        Bit24ProIcon(
            modifier = Modifier
                .size(size = dimensions.iconSize),
            resId = R.drawable.news
        )

    }
}
