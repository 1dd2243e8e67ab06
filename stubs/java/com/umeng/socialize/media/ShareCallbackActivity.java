// Stand-in for Umeng share's ShareCallbackActivity (com.umeng.socialize): the entry screen a share app returns to; nothing returns here.
package com.umeng.socialize.media;

import android.app.Activity;

public class ShareCallbackActivity extends Activity {
}
