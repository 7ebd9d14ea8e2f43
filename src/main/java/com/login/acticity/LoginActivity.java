package com.login.acticity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The sign-in screen, titled only: signing in is not part of this app.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
    }
}
