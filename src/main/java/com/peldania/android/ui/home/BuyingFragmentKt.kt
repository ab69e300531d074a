package com.peldania.android.ui.home

import com.peldania.android.sockets.viewmodel.ChatViewModel

/**
 * Shared across the package; reading it before BuyingFragment assigns it throws.
 */
lateinit var viewModel: ChatViewModel
