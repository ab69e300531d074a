/*
 * Collects the user's name, business name, address, phone and email for verification. On view
 * creation the form is filled from Global's stored user data, and each field that already has a
 * value is locked. Four of the fields reset their background when edited. The continue button
 * hands all five fields to SubmitClickListener, each wrapped by ref, while back and skip use
 * UserInfoClickListener with codes 0 and 1.
 */
package com.peldania.android.ui.auth.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peldania.android.R
import com.peldania.android.domain.model.Data
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

class UserInfoFragment : Fragment(R.layout.fragment_user_info) {

    /**
     * Stays null when neither Global.userData nor loadUserData supplies data, and then no field is
     * filled.
     */
    private var userData: Data? = null

    companion object{
        /**
         * Turning off focus, touch focus and enabled together stops editing by both keyboard and
         * tap.
         */
        fun disableEditing(text: EditText) {
            text.isFocusable = false
            text.isFocusableInTouchMode = false
            text.isEnabled = false

        }

        /**
         * Returns a Ref.ObjectRef whose element is the given field.
         */
        fun ref(text: EditText) = Ref.ObjectRef<EditText>().also { it.element = text }

        /**
         * True for any non-empty text, including whitespace only: " " gives true, "" gives false.
         */
        fun hasText(text: EditText):Boolean{
            if(text.text.toString().length>0)
                return true
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val continueButton = view.findViewById<TextView>(R.id.continueButton)
        val skipText = view.findViewById<TextView>(R.id.skipText)
        // OR-ing keeps the existing paint flags and adds underlining.
        skipText.paintFlags = skipText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val etFullName = view.findViewById<EditText>(R.id.etFullName)
        val etBusinessName = view.findViewById<EditText>(R.id.etBusinessName)
        val etAddress = view.findViewById<EditText>(R.id.etAddress)
        val etPhone = view.findViewById<EditText>(R.id.etPhone)
        val etEmail = view.findViewById<EditText>(R.id.etEmail)

        val appBar = view.findViewById<View>(R.id.toolBar)
        val backBtn = appBar.findViewById<ImageView>(R.id.imgBack)

        backBtn.setOnClickListener(UserInfoClickListener(this, 0))

        // The cached Global.userData is used first; loadUserData is called only when it is null.
        userData = Global.userData
        if(userData!=null){

        } else{
            userData = Global.loadUserData()
        }

        // Each field is filled and locked only when its value is non-null and non-empty, so
        // missing values stay editable. The business name is never filled here.
        userData?.let {
            if(!it.name.isNullOrEmpty()) {
                etFullName.setText(it.name)
                disableEditing(etFullName)
            }
            if(!it.address.isNullOrEmpty()) {
                etAddress.setText(it.address)
                disableEditing(etAddress)
            }
            if(!it.mobile.isNullOrEmpty()) {
                etPhone.setText(it.mobile)
                disableEditing(etPhone)
            }
            if(!it.email.isNullOrEmpty()) {
                etEmail.setText(it.email)
                disableEditing(etEmail)
            }
        }


        // After any change the field's background goes back to edittext_background. Every when
        // branch sets the same drawable, so the result does not depend on which id matches.
        etFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // s is null-checked because the TextWatcher signature allows null.
            override fun afterTextChanged(s: Editable?) {
               if( s != null){
                   when(etFullName.id){
                       R.id.etFullName -> etFullName.setBackgroundResource(R.drawable.edittext_background)
                       R.id.etBusinessName -> etFullName.setBackgroundResource(R.drawable.edittext_background)
                       R.id.etAddress -> etFullName.setBackgroundResource(R.drawable.edittext_background)
                       R.id.etPhone -> etFullName.setBackgroundResource(R.drawable.edittext_background)
                       R.id.etEmail ->  etFullName.setBackgroundResource(R.drawable.edittext_background)
                   }
               }
            }
        })

        // Business name gets the same background reset. etEmail gets no watcher, so its background
        // is not reset here.
        etBusinessName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if( s != null){
                    when(etBusinessName.id){
                        R.id.etFullName -> etBusinessName.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etBusinessName -> etBusinessName.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etAddress -> etBusinessName.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etPhone -> etBusinessName.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etEmail -> etBusinessName.setBackgroundResource(R.drawable.edittext_background)
                    }
                }
            }
        })

        // Address repeats the same reset on its own view.
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if( s != null){
                    when(etAddress.id){
                        R.id.etFullName -> etAddress.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etBusinessName -> etAddress.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etAddress -> etAddress.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etPhone -> etAddress.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etEmail -> etAddress.setBackgroundResource(R.drawable.edittext_background)
                    }
                }
            }
        })

        // Phone repeats the same reset on its own view.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if( s != null){
                    when(etPhone.id){
                        R.id.etFullName -> etPhone.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etBusinessName -> etPhone.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etAddress -> etPhone.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etPhone -> etPhone.setBackgroundResource(R.drawable.edittext_background)
                        R.id.etEmail -> etPhone.setBackgroundResource(R.drawable.edittext_background)
                    }
                }
            }
        })

        // Code 1 marks skip, as code 0 marks back.
        skipText.setOnClickListener(UserInfoClickListener(this, 1))

        // The listener gets the five fields themselves, not their text, in the order full name,
        // business name, address, phone, email.
        continueButton.setOnClickListener(SubmitClickListener(this, ref(etFullName), ref(etBusinessName), ref(etAddress), ref(etPhone), ref(etEmail)))

    }
}
