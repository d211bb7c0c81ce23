// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// Share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
