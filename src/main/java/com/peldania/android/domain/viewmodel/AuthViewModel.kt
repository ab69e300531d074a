/*
 * Exposes AuthRepository's login, OTP, profile, logout and delete calls to the UI as one-shot
 * results. Each public method launches a coroutine in viewModelScope, awaits the repository's
 * ApiResponse and emits it into a matching MutableSharedFlow, which the screen reads through its
 * read-only SharedFlow twin. Two flows carry results from more than one method, so a collector
 * cannot tell from the value alone which call produced it. Pending calls are cancelled when the
 * ViewModel is cleared.
 */
package com.peldania.android.domain.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.data.repository.AuthRepository
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.model.LoginEmailOTPSuccess
import com.peldania.android.domain.model.LoginResponse
import com.peldania.android.domain.model.SignInSignUpResponse
import com.peldania.android.domain.model.VerifyResponse
import com.peldania.android.domain.requests.UpdateProfileRequest
import com.peldania.android.domain.requests.VerifyEmailOtpRequest
import com.peldania.android.domain.requests.VerifyOtpRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Built with no replay and no buffer: a value emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it, so the UI must subscribe before
     * calling the methods below. Both login and requestOTP emit here.
     */
    val _loginState = MutableSharedFlow<ApiResponse<LoginResponse>>()
    val loginState: SharedFlow<ApiResponse<LoginResponse>> = _loginState

    val _loginStateEmail = MutableSharedFlow<ApiResponse<LoginEmailOTPSuccess>>()
    val loginStateEmail: SharedFlow<ApiResponse<LoginEmailOTPSuccess>> = _loginStateEmail

    /**
     * Fed by both verifyMobileRequestOTP and verifyRequestOTP.
     */
    val _verifyState = MutableSharedFlow<ApiResponse<VerifyResponse>>()
    val verifyState: SharedFlow<ApiResponse<VerifyResponse>> = _verifyState

    val _verifyEmailOTP = MutableSharedFlow<ApiResponse<VerifyResponse>>()
    val verifyEmailOTP: SharedFlow<ApiResponse<VerifyResponse>> = _verifyEmailOTP

    val _singSignupFlow = MutableSharedFlow<ApiResponse<SignInSignUpResponse>>()
    val singSignupFlow: SharedFlow<ApiResponse<SignInSignUpResponse>> = _singSignupFlow

    val _updateProfile = MutableSharedFlow<ApiResponse<SignInSignUpResponse>>()
    val updateProfile: SharedFlow<ApiResponse<SignInSignUpResponse>> = _updateProfile

    val _logoutUser = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val logoutUser: SharedFlow<ApiResponse<CommonSuccess>> = _logoutUser

    val _deleteuser = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val deleteuser: SharedFlow<ApiResponse<CommonSuccess>> = _deleteuser

    fun deleteuser() {
        viewModelScope.launch {
            // The caller returns at once and the result arrives later on deleteuser. Each call
            // starts its own coroutine, so two quick calls emit in the order their repository
            // calls finish.
            _deleteuser.emit(repository.deleteUser())
        }
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _loginState.emit(repository.login(email, password))
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            _logoutUser.emit(repository.logoutUserData())
        }
    }

    fun requestOTP(countryCode: String, mobile: String) {
        viewModelScope.launch {
            // Emits into the same flow as login, so an OTP request result arrives typed as
            // LoginResponse.
            _loginState.emit(repository.sendOtp(countryCode, mobile))
        }
    }

    fun requestOTPEmail(email: String, type: String) {
        viewModelScope.launch {
            _loginStateEmail.emit(repository.sendOtpEmail(email, type))
        }
    }

    fun signInSignUp(signInUpRequest: Map<String, Any>) {
        viewModelScope.launch {
            _singSignupFlow.emit(repository.signInSignUp(signInUpRequest))
        }
    }

    fun updateProfile(
        context: Context,
        updateProfileRequest: UpdateProfileRequest,
        uri: Uri?,
    ) {
        viewModelScope.launch {
            // uri may be null and is passed on unchanged together with context.
            _updateProfile.emit(repository.updateUserProfile(context, updateProfileRequest, uri))
        }
    }

    fun verifyEmailRequestOTP(email: String, otp: String, type: String) {
        viewModelScope.launch {
            // The request object is built inside the coroutine, just before the repository call.
            val request = VerifyEmailOtpRequest(email, otp, type)
            _verifyEmailOTP.emit(repository.verifyEmailOtp(request))
        }
    }

    fun verifyMobileRequestOTP(countryCode: String, mobile: String, otp: String) {
        viewModelScope.launch {
            val request = VerifyOtpRequest(countryCode, mobile, otp)
            _verifyState.emit(repository.verifyOtpMobile(request))
        }
    }

    /**
     * Builds the same VerifyOtpRequest as verifyMobileRequestOTP but calls verifyOtp instead of
     * verifyOtpMobile, while emitting into the same _verifyState.
     */
    fun verifyRequestOTP(countryCode: String, mobile: String, otp: String) {
        viewModelScope.launch {
            val request = VerifyOtpRequest(countryCode, mobile, otp)
            _verifyState.emit(repository.verifyOtp(request))
        }
    }
}
