// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize): the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS, EMAIL, MORE,
    GOOGLEPLUS, EVERNOTE, POCKET, LINKEDIN, FOURSQUARE, YNOTE, INSTAGRAM, PINTEREST, TUMBLR, FLICKR
}
