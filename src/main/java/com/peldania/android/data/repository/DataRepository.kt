package com.peldania.android.data.repository

import android.util.Log
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.utils.Global
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response

class DataRepository
{
            
            suspend fun updateUserProfile(userprofileresponse:Response<Any>):ApiResponse<Any>{
              try{
                  val text="text/plain".toMediaType()
                  if (userprofileresponse.isSuccessful)
                  {
                      Log.d("DataRepository",userprofileresponse.body().toString())
                      // A 2xx response with no body makes !! throw; the catch below turns that
                      // into an Error through Global.getErrorMessage.
                      return ApiResponse.Success(userprofileresponse.body()!!)
                  }
                  Log.d("DataRepository",userprofileresponse.body().toString())
                  // Every non-2xx response maps to this fixed message, whatever the server sent.
                  return ApiResponse.Error("Something Went Wrong")
              }catch (e:Exception){
                  e.printStackTrace()
                  return ApiResponse.Error( Global.getErrorMessage(e))
              }
            }
            
}
