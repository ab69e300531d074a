package com.peldania.android.ui.home
