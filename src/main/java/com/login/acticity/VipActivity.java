package com.login.acticity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The membership screen, titled only: buying VIP is not part of this app.
 */
public class VipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员中心");
    }
}
