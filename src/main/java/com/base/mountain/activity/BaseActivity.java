package com.base.mountain.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The screens' common Activity. It sets no content: subclasses call requestWindowFeature after
 * super.onCreate and then set their own layout.
 */
public class BaseActivity extends AppCompatActivity {
}
