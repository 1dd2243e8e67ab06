package com.teldevia.renrendaipai.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

/**
 * 分享的activity
 * */
public class ShareEntryActivity extends ShareCallbackActivity {
}
