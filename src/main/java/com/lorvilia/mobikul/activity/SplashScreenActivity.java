package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.helper.MobikulApplication;

/** The shop's launcher: it opens the application's home screen and leaves the back stack. */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass()));
        finish();
    }
}
