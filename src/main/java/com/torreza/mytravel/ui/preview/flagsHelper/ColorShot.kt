package com.torreza.mytravel.ui.preview.flagsHelper

/** One entry of raw/county_colors: a colour and the space-separated country codes that take it. */
data class ColorShot(val county: String, val color: Int)
