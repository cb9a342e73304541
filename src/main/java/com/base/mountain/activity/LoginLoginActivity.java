/*
 * Shows the activity_login_login layout after BaseActivity's onCreate and adds no behaviour of its
 * own.
 */
package com.base.mountain.activity;

import android.os.Bundle;

import com.base.mountain.R;

public class LoginLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_login);
    }
}
