// Stand-in for Umeng U-Share com.umeng.socialize.bean.SHARE_MEDIA (not served): share / sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ
}
