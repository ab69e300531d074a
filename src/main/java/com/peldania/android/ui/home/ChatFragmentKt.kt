/*
 * Argument keys visible only within this file.
 */
package com.peldania.android.ui.home

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
