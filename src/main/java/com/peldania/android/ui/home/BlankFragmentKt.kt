/*
 * Bundle keys for fragment arguments, visible across the whole module.
 */
package com.peldania.android.ui.home

internal const val ARG_PARAM1 = "param1"

internal const val ARG_PARAM2 = "param2"
