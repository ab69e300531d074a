package com.peldania.android.utils
