package com.peldania.android.data.local

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Declares no members or state.
 */
@StabilityInferred
class Session
