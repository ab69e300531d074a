/*
 * Sends authentication, OTP, account and profile requests through the injected ApiInterface and
 * turns each HTTP response into an ApiResponse. Every method follows the same path: it builds the
 * request and awaits the suspend call. A successful status wraps the parsed body in Success; any
 * other status reads the error body as JSON and uses its "message" field in an Error. Each method
 * catches Exception and returns an Error built by Global.getErrorMessage instead of throwing. The
 * methods keep no state beyond the ApiInterface, so they can be called in any order; only
 * logoutUserData reads a stored value, and only updateUserProfile builds a multipart form.
 */
package com.peldania.android.data.repository

import android.content.Context
import android.net.Uri
import com.peldania.android.ApplicationClass
import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.model.LoginEmailOTPSuccess
import com.peldania.android.domain.model.LoginResponse
import com.peldania.android.domain.model.SignInSignUpResponse
import com.peldania.android.domain.model.VerifyResponse
import com.peldania.android.domain.requests.LoginRequest
import com.peldania.android.domain.requests.Logout
import com.peldania.android.domain.requests.SendOtpRequest
import com.peldania.android.domain.requests.SendOtpRequestEmail
import com.peldania.android.domain.requests.UpdateProfileRequest
import com.peldania.android.domain.requests.VerifyEmailOtpRequest
import com.peldania.android.domain.requests.VerifyOtpRequest
import com.peldania.android.utils.Global
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

/**
 * Repository class to handle API calls for authentication.
 */
class AuthRepository @Inject constructor(private val apiInterface: ApiInterface) {
    /**
     * On a successful status the body is wrapped as Success; if that body is null, the !! after
     * let throws, and the outer catch turns it into an Error rather than a Success holding null.
     */
    suspend fun login(
        username: String,
        password: String
    ): ApiResponse<LoginResponse> {
        return try {

            val loginRequest = LoginRequest(username, password)
            val response = apiInterface.login(loginRequest)
            // isSuccessful is true only for status codes 200 to 299; every other status, such as a
            // 401 or a 500, takes the else branch.
            if (response.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(it)
                }!!
            } else {
                // The error body is read once as a string and parsed as JSON. A null body (through
                // errorJson!!), an empty body or a non-JSON body each throw inside this inner try
                // and yield the generic text. A JSON object without a "message" key yields the
                // same text through optString's fallback. Example: a 401 with {"message":"Invalid
                // password"} gives Error("Invalid password").
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString(
                        "message",
                        "Something went wrong"
                    )
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            // Reached when the call itself throws, or when a null success body fails at !!; the
            // message text comes from Global.getErrorMessage, not from the server.
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }

    /**
     * Same outcome rules as login: a null success body throws at !! and becomes an Error in the
     * outer catch. Here the stack trace is also printed before conversion.
     */
    suspend fun deleteUser(): ApiResponse<CommonSuccess> {
        return try {

            val response = apiInterface.deleteUser()
            if (response.isSuccessful) {
                ApiResponse.Success(response.body()!!)
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString(
                        "message",
                        "Something went wrong"
                    )
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }

    /**
     * The logout request carries the value stored under "firebaseToken" in TinyDB, read at the
     * moment of the call, so it sends whatever was last saved under that key.
     */
    suspend fun logoutUserData(): ApiResponse<CommonSuccess> {
        return try {

            val response = apiInterface.logout(
                Logout(ApplicationClass.getTinyDB().getString("firebaseToken"))
            )
            if (response.isSuccessful) {
                ApiResponse.Success(response.body()!!)
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString(
                        "message",
                        "Something went wrong"
                    )
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }


    /**
     * Returns the same LoginResponse body type as login. The mobile number and country code go
     * into SendOtpRequest in that argument order.
     */
    suspend fun sendOtp(
        mobile: String,
        countryCode: String
    ): ApiResponse<LoginResponse> {
        return try {

            val loginRequest = SendOtpRequest(mobile, countryCode)
            val response = apiInterface.sendMobileOtp(loginRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(it)
                }!!
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    // If parsing fails, fall back to a generic message
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }

    /**
     * Neither the email nor otpType is checked before the call; both pass straight into
     * SendOtpRequestEmail, so any rejection reaches the caller only as the server's error message.
     */
    suspend fun sendOtpEmail(
        email: String,
        otpType: String
    ): ApiResponse<LoginEmailOTPSuccess> {
        return try {

            val loginRequest = SendOtpRequestEmail(email, otpType)
            val response = apiInterface.sendEmailOtp(loginRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(it)
                }!!
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    // If parsing fails, fall back to a generic message
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }

    /**
     * Sends the profile as a multipart form and picks the endpoint by whether an image was given:
     * a null imageUri calls updateProfile, otherwise updateProfileWithImage. Unlike the other
     * methods, a non-2xx status gives the fixed text "Something Went Wrong" without reading the
     * error body, so server messages are not passed on here.
     */
    suspend fun updateUserProfile(
        context: Context,
        updateProfileRequest: UpdateProfileRequest,
        imageUri: Uri?
    ): ApiResponse<SignInSignUpResponse> {
        return try {
            // Prepare image part (optional)
            val imagePart = imageUri?.let {
                // Copy the picked image into a temporary file
                val file = Global.copyUriToTempFile(context, it)
                // If copyUriToTempFile returns null, file!! throws and the outer catch returns an
                // Error, so no request is sent. The part is sent under the form field "profile",
                // and the temp file's own name becomes its filename.
                val requestFile = file!!.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("profile", file.name, requestFile)
            }

            // Prepare text parts from UpdateProfileRequest
            val nameBody = updateProfileRequest.name.toRequestBody("text/plain".toMediaTypeOrNull())
            // Every text part uses text/plain. Both endpoints receive the same eight text parts,
            // and the named arguments below map each body to its form field.
            val emailBody = updateProfileRequest.email.toRequestBody("text/plain".toMediaTypeOrNull())
            // mobile, countryCode and show_personal_details are sent as whatever their toString()
            // returns, for example an Int 5 becomes the text "5".
            val mobileBody = updateProfileRequest.mobile.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val addressBody = updateProfileRequest.address.toRequestBody("text/plain".toMediaTypeOrNull())
            val fcmIdBody = updateProfileRequest.fcmId.toRequestBody("text/plain".toMediaTypeOrNull())
            val notificationBody = updateProfileRequest.notification.toRequestBody("text/plain".toMediaTypeOrNull())
            val countryCodeBody = updateProfileRequest.countryCode.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val show_personal_detailsBody = updateProfileRequest.show_personal_details.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            // Make API call
            val response = if (imagePart == null) {
                apiInterface.updateProfile(
                    name = nameBody,
                    email = emailBody,
                    address = addressBody,
                    fcm_id = fcmIdBody,
                    notification = notificationBody,
                    mobile = mobileBody,
                    country_code = countryCodeBody,
                    show_personal_details = show_personal_detailsBody
                )
            } else {
                apiInterface.updateProfileWithImage(
                    image = imagePart,
                    name = nameBody,
                    email = emailBody,
                    address = addressBody,
                    fcm_id = fcmIdBody,
                    notification = notificationBody,
                    mobile = mobileBody,
                    country_code = countryCodeBody,
                    show_personal_details = show_personal_detailsBody
                )
            }

            if (response.isSuccessful) {
                val body = response.body()
                ApiResponse.Success(body!!)
            } else {
                ApiResponse.Error("Something Went Wrong")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Error(Global.getErrorMessage(e))
        }
    }

    /**
     * Passes the caller's VerifyEmailOtpRequest through unchanged. A success with a null body
     * becomes an Error through the outer catch, and a failure status yields the server's "message"
     * or the generic text.
     */
    suspend fun verifyEmailOtp(request: VerifyEmailOtpRequest): ApiResponse<VerifyResponse> {
        return try {
            val response = apiInterface.verifyEmailOtp(request)
            if (response.isSuccessful) {
                ApiResponse.Success(response.body()!!)
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))
        }
    }

    /**
     * The params map goes to signUpV2 as given, so its keys and value types must already match
     * what that endpoint expects. Nothing here adds, checks or removes entries.
     */
    suspend fun signInSignUp(params: Map<String, Any>): ApiResponse<SignInSignUpResponse> {
        return try {
            val response = apiInterface.signUpV2(params)
            if (response.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(it)
                }!!
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    // If parsing fails, fall back to a generic message
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))  // Return error with message
        }
    }

    /**
     * Confirms the code through verifyMobileOtp; the outcome rules match verifyEmailOtp.
     */
    suspend fun verifyOtp(request: VerifyOtpRequest): ApiResponse<VerifyResponse> {
        return try {
            val response = apiInterface.verifyMobileOtp(request)
            if (response.isSuccessful) {
                ApiResponse.Success(response.body()!!)
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))
        }
    }

    /**
     * Takes the same VerifyOtpRequest as verifyOtp but calls verifyMobileUpdate, so the two
     * are not interchangeable.
     */
    suspend fun verifyOtpMobile(request: VerifyOtpRequest): ApiResponse<VerifyResponse> {
        // Error handling mirrors verifyOtp, so the returned ApiResponse alone does not show which
        // of the two endpoints produced it.
        return try {
            val response = apiInterface.verifyMobileUpdate(request)
            if (response.isSuccessful) {
                ApiResponse.Success(response.body()!!)
            } else {
                val errorMessage = try {
                    val errorJson = response.errorBody()?.string()
                    val errorObject = JSONObject(errorJson!!)
                    errorObject.optString("message", "Something went wrong")
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            ApiResponse.Error(Global.getErrorMessage(e))
        }
    }
}
