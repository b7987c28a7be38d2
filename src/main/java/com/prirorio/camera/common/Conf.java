/*
 * Holds app-wide constants: asset and folder names, JSON file names, keys for stored settings,
 * sharing identifiers and the reference pixel sizes used to scale images. Most are final strings,
 * but the width, height and count fields are plain statics, so any code that reassigns them
 * changes every later reader. ActionItemGridViewAdapter reads DataName, actionWwidth and
 * actionHeight.
 */
package com.prirorio.camera.common;

public class Conf {
    /**
     * Passed by ActionItemGridViewAdapter.setData to ReadFileUtil.getFileName; PasteImageFragment
     * compares its category to the same literal "data" to choose the action-item grid.
     */
    public static final String DataName = "data";
    public static final String COMIC_DATA_NAME = "allscence.json";
    public static final String HeadFolderName = "heads";
    public static final String headBgFolderName = "headbackground";
    public static final String MyHeadFolderName = "my";
    public static final String PhotoFolderName = "vistafenghui";
    public static final String RootFolerName = ".fenghuibiaoqing";                //图集、资源的父目录
    public static final String SavedCacheFolderName = "fhcache_V2.1";
    public static final String SavedSceneFolderName = "scenes"; //场景文件模版目录
    public static final String NotLoginFileName = "not_login";
    public static final String SavedLoginUserName = "data.json";                        //登录用户资料文件
    public static final String TokenFileName = "token.json";
    public static final String errorFileName = "fenghuierror_1_2.txt";
    public static final String UploadHeadFileName = "uploadhead.json";
    public static final String appErrorWords = "对不起，程序出错了...";

    /**
     * Watermark image size in pixels, 720 wide by 60 high.
     */
    public static final int watermarkImgHeight = 60;
    public static final int watermarkImgWidth = 720;

    //各页面图片的宽高
    public static int actionWwidth = 303;
    /**
     * Reference size of an action image; the adapter divides the cell width by actionWwidth and
     * multiplies actionHeight by the result, so changing either one changes every cell's height.
     */
    public static int actionHeight = 342;
    public static int width = 300;
    public static int height = 300;
    public static int xiangceWidth = 960;
    public static int xiangceHeight = 1208;

    //数量
    public static int headUplimit = 6;
    /**
     * Counts stored as mutable statics rather than constants.
     */
    public static int ImageSize = 8;

    public static final String USE_STATUES = "whelcom";//使用状态

    public static final String LoginTypeKey = "LoginTypeKey";

    /**
     * Separate data files chosen by sex, ending in 1 and 0.
     */
    public static final String MALE_JOSN_FILE = "data_sex1.json";
    public static final String FEMALE_JOSN_FILE = "data_sex0.json";
    public static String ss = "";
    /**
     * Identifiers for the QQ, Tencent and WeChat sharing services and for an API key, kept as
     * string constants.
     */
    public static final String QQAPPID = "YOUR_QQ_APP_ID";//qq AppId
    public static final String tencentAppId = "YOUR_TENCENT_APP_ID";
    public static final String WEIXIN_APPKEY = "YOUR_WEIXIN_APP_ID";
    public static final String APIKEY = "YOUR_API_KEY";
    public static final String COMIC_DATA = "allscence";

    /**
     * Gender codes as single letters, "m" for male and "f" for female.
     */
    public static final String SINAMALE = "m";//新浪男
    public static final String SINAFEMALE = "f";//新浪女

    /**
     * Scale factor of 0.5 applied to tiaoman images.
     */
    public static final float tiaomanImg = 0.5f; //调漫图片缩放
    public static final String CommonFlag = "yindaotu1";//是否通用模板

    public static final String RecommondApk = "recommondapk";
    /**
     * Name of the preference file and the keys that store guide, count and new-user flags.
     */
    public static final String SP_IFSHOW_CAMERA_GUIDE = "SP_IFSHOW_CAMERA_GUIDE";
    public static final String SHAREDPREFRENCE_NAME = "config";
    public static final String ComicKindCount = "ComicKindCount";
    public static final String BannerCount = "BannerCount";
    public static final String ComicCount = "ComicCount";
    public static final String ComicCount_Tiaoman = "ComicCount_Tiaoman";
    public static final String ComicCount_PaiZhao = "ComicCount_Paizhao";
    public static final String PackageFolderName = "package";
    public static final String SP_NewUser = "sp_newuser";

}
