/*
 * A plain Activity whose only work is showing the activity_ok_http layout; it binds no views and
 * handles no events.
 */
package com.base.mountain.activity;

import android.app.Activity;
import android.os.Bundle;

import com.base.mountain.R;

public class ChookieActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstaceState)
    {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_ok_http);
    }
}
