package com.didi.unifylogin.entrance;

import android.app.Activity;

/** Stand-in for the sign-in SDK's login screen: an empty activity. */
public class OneLoginActivity extends Activity {
}
