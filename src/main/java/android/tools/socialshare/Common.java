package android.tools.socialshare;

/**
 * 常量类
 */
public class Common{

    // 腾讯微博
    /** 腾讯微博授权回调地址 */
    public static final String qqWeiboRedictUrl = "http://sns.whalecloud.com/app/KVOJhN";
    /** 微信 */
	public static final String weixinAppId = "YOUR_WEIXIN_APP_ID";
	/**
	 * LoginHelper parses this with Long.valueOf, so it must be all digits or Tencent Weibo auth
	 * never starts.
	 */
	public static final String qqWeiboAppId = "YOUR_QQWEIBO_APP_ID";
	/**
	 * Sent with the numeric app id when registering Tencent Weibo auth.
	 */
	public static final String qqWeiboAppSecret = "YOUR_QQWEIBO_APP_SECRET";
	
	/** QQ空间 */
	public static final String QZoneAppId = "YOUR_QZONE_APP_ID";  
	
	//人人网
	public static final String renrenAppId = "YOUR_RENREN_APP_ID";
    /**
     * Passed with renrenAppId and renrenSecret to RennClient.init, once per helper.
     */
    public static final String renrenAppKey = "YOUR_RENREN_APP_KEY";
    public static final String renrenSecret = "YOUR_RENREN_SECRET";
	
	/** 易信 */
	public static final String yixinAppId = "YOUR_YIXIN_APP_ID";
	
	// 新浪微博
	/** 应用的APP_KEY */
	public static final String SinaWeiboAppId = "YOUR_SINA_WEIBO_APP_ID";
	
	/**
	 *  应用的回调页，可在我的微博应用->应用信息->高级应用->OAuth2.0授权设置->授权回调页
	 *  中查看，设置成功后把地址粘贴到此处(character should be less than 1024)
	 */
	public static final String SinaREDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/** 新浪微博应用授权作用范围 */
	public static final String SinaSCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,"
		+ "friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog";
	
}
