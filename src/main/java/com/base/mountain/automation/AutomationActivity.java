/*
 * An activity with no behavior beyond what FragmentActivity gives.
 */
package com.base.mountain.automation;

import android.support.v4.app.FragmentActivity;

public class AutomationActivity extends FragmentActivity {
}
