/*
 * Enumerates the targets that a share action can be sent to.
 */
package android.tools.socialshare;

public enum SHARE_MEDIA {
	
	 SinaWeibo,
	    qqWeibo,
	    Renren,
	    Weixin,
	    WeixinCircle,
	    QQ,
	    QZone,
	    Yixin,
	    YixinCircle,
	    GetUrl;
}
