package com.zenvevio.common.ext

import android.view.View

/**
 * Click and size shorthands of the other version's Kotlin pages (ClickUtils underneath).
 */
fun View.click(action: () -> Unit) = ClickUtils.setOnClickListener(this, action)

/**
 * click, onClick and OnClick are one call under three names, all going to ClickUtils.
 */
fun View.onClick(action: () -> Unit) = ClickUtils.setOnClickListener(this, action)

@Suppress("FunctionName")
fun View.OnClick(action: () -> Unit) = ClickUtils.setOnClickListener(this, action)

fun dp(value: Int): Int = ClickUtils.dp2px(value)
