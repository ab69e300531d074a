/*
 * Shows the main layout and collects the auth view model's login state for the life of the
 * activity's lifecycle scope. It toasts on success or shows the error message, then starts a login
 * with fixed credentials. The collector is attached before login is called, so the states that
 * login produces are observed.
 */
package com.peldania.android

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.viewmodel.AuthViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint // Required for Hilt injection
class MainActivity : Hilt_MainActivity() {
    lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[AuthViewModel::class]

        // Observe the state
        viewModel.loginState.onEach { state ->
            when (state) {
                is ApiResponse.Success -> {
                    // States other than Success and Error fall to the empty branch and show
                    // nothing.
                    Toast.makeText(this, "Navigating...", Toast.LENGTH_SHORT).show()
                }
                is ApiResponse.Error -> {
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        viewModel.login("user@example.com", "password")
    }
}
