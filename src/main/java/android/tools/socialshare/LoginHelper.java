package android.tools.socialshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.renn.rennsdk.AccessToken;
import com.renn.rennsdk.RennClient;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.GetUserParam;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信、QQ、新浪、QQ空间、人人网的登录登出帮助类
 */
public class LoginHelper {

    // 交互界面使用的Context
    private Context mContext;

    // QQ
    private Tencent mTencent; // QQ空间相关
    private QQAuth mQQAuth; // QQ相关,作用是登录
    private QQToken mQQToken; // QQ相关,QQ用户的信息载体



    /** 新浪微博 */
    private WeiboAuth.AuthInfo mAuthInfo;
    /** 新浪微博 SSO（Single Sign On）专用 */
    private SsoHandler mSsoHandler;
    /** 新浪微博 登陆授权后返回信息，相当于登录成功登录信息的信息载体 */
    private Oauth2AccessToken mAccessToken;
    /**
     * Rebuilt by initSina whenever the context changes; sinaLoginin builds its SsoHandler from it.
     */
    private WeiboAuth weiboAuth;

    // 腾讯微博

    private WeiboToken mQQWeiboToken;

    /** 人人网 */
    private AccessToken mRennToken;
    /**
     * Created only once per helper; initRenren skips setup when this is non-null.
     */
    private RennClient renrenClient;

    /**
     * 登录流程：调用各自登录方法，注册登录结果回调监听器。
     */
    public LoginHelper(Context context) {
        // Must be set before the init calls, which all read mContext; a null context fails in
        // initQQ.
        this.mContext = context;

        // 初始化各平台
        initQQ();
        // Sina auth is bound to this context, unlike QQ and Renren which use the application
        // context.
        initSina();
        initRenren();
    }

    /**
     * 设置Context
     *
     * @param context
     */
    public void setContext(Context context) {
        // Null is accepted: isOauthed then returns false and getLoginedUserNickname returns null.
        this.mContext = context;
        if (context != null) {
            // Only Sina is rebuilt, because its auth objects hold this context rather than the
            // application context.
            initSina();
        }
    }

    /**
     * QQ登录
     *
     * @param qqLoginListener 结果监听器
     */
    public void qqLoginin(final QQLoginListener qqLoginListener) {
        // Captured now, so callbacks still use this context even if setContext runs before they
        // fire.
        final Context context = mContext;
        // This also refreshes mQQToken; with a valid session the login UI is skipped.
        if (isOauthed(SHARE_MEDIA.QQ)) {
            mQQToken = mTencent.getQQToken();
            if (qqLoginListener != null) {
                qqLoginListener.onCompete(mQQToken);
            }
        } else {
            IUiListener listener = new IUiListener() {

                @Override
                public void onCancel() {
                    // 取消登录的回调结果处理
                    if (qqLoginListener != null) {
                        qqLoginListener.onCancel();
                    }
                }

                @Override
                public void onComplete(Object response) {
                    mQQToken = mTencent.getQQToken();
                    if (qqLoginListener != null) {
                        qqLoginListener.onCompete(mQQToken);
                    }
                }

                @Override
                public void onError(UiError error) {
                    // 登陆错误的回调结果处理
                    Toast.makeText(context, "登录失败：" + error.errorMessage, Toast.LENGTH_LONG).show();
                    if (qqLoginListener != null) {
                        qqLoginListener.onError();
                    }
                }

            };

            // The context must be an Activity, or this cast throws.
            mTencent.login((Activity) context, "all", listener);
        }
    }

    /**
     * QQ登出
     *
     * @param qqLoginListener 结果监听器
     */
    public void qqLoginout(QQLoginListener qqLoginListener) {
        Context context = mContext;
        // Without a valid session nothing happens and the listener is never called.
        if (mTencent != null && mTencent.isSessionValid()) {
            try {
                // If logout throws, the error is only logged and the listener is not called.
                mTencent.logout(context);
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                if (qqLoginListener != null) {
                    qqLoginListener.onCompete(null);
                }
            } catch (Exception e) {
                // 注销出错时捕捉错误，避免程序中止
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取QQ用户的信息，除了UID，里面有昵称
     *
     * @param qqtoken  QQ用户的Token
     * @param listener 结果监听器
     */
    public void getQQUserInfo(final QQToken qqtoken, final QQUserInfoListener listener) {
        final Context context = mContext;
        // The listener must not be null here; the callbacks call it without a check.
        UserInfo userInfo = new UserInfo(context, qqtoken);
        userInfo.getUserInfo(new IUiListener() {

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onComplete(Object response) {
                try {
                    JSONObject jsonObj = new JSONObject(response.toString());
                    SharedPreferences sp = context.getSharedPreferences("nicks", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Key is "QQ_" plus openId; getLoginedUserNickname reads the same key.
                    editor.putString("QQ_" + qqtoken.getOpenId(), jsonObj.getString("nickname"));
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so success does not mean a nickname was saved.
                listener.onComplete(response.toString());
            }

            @Override
            public void onError(UiError error) {
                listener.onError();
            }


        });
    }

    /* 初始化QQ登陆 */
    private void initQQ() {
        // QQ授权信息,用于SSO登陆的
        mQQAuth = QQAuth.createInstance(Common.QZoneAppId, mContext.getApplicationContext()); // 为应用注册一个QQAuth对象
        // Tencent类是SDK的主要实现类
        mTencent = Tencent.createInstance(Common.QZoneAppId, mContext.getApplicationContext());
    }

    /**
     * 腾讯微博授权登录
     *
     * @param qqweiboListener 结果监听器
     */
    public void qqweiboLoginin(final QQWeiboLoginListener qqweiboListener) {
        final Context context = mContext;
        // 授权结果保存在应用上下文中
        final Context appContext = context.getApplicationContext();

        OnAuthListener listener = new OnAuthListener() {

            @Override
            public void onAuthPassed(String name, WeiboToken token) {
                // 用户在授权界面中，成功输入了自己腾讯微博的用户名密码，并点击确定
                // Util类是一个开发工具类
                Util.saveSharePersistent(appContext, "ACCESS_TOKEN", token.accessToken);
                // isOauthed reads this back with Long.valueOf, so it must stay a decimal string.
                Util.saveSharePersistent(appContext, "EXPIRES_IN", String.valueOf(token.expiresIn));
                Util.saveSharePersistent(appContext, "OPEN_ID", token.openID);
                // An empty refresh token is stored, and isOauthed loads it unchanged.
                Util.saveSharePersistent(appContext, "REFRESH_TOKEN", "");
                Util.saveSharePersistent(appContext, "CLIENT_ID", Common.qqWeiboAppId);
                // Stored in seconds: for example, 1700000000123 ms becomes 1700000000.
                Util.saveSharePersistent(appContext, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000l));

                // 结束注册
                AuthHelper.unregister(context);

                mQQWeiboToken = token;

                if (qqweiboListener != null) {
                    qqweiboListener.onCompete(mQQWeiboToken, name);
                }
            }

            @Override
            public void onWeiBoNotInstalled() {
                AuthHelper.unregister(context);
                // Falls back to the TXWeiboAuthrize activity. The listener goes through a static
                // setter because an Intent cannot carry it.
                Intent intent = new Intent(context, TXWeiboAuthrize.class);
                TXWeiboAuthrize.setListener(qqweiboListener);
                context.startActivity(intent);
            }

            @Override
            public void onWeiboVersionMisMatch() {
                AuthHelper.unregister(context);
                Intent intent = new Intent(context, TXWeiboAuthrize.class);
                TXWeiboAuthrize.setListener(qqweiboListener);
                context.startActivity(intent);
            }

            @Override
            public void onAuthFail(int result, String err) {
                Toast.makeText(context, "登录失败：" + err, Toast.LENGTH_SHORT).show();
                AuthHelper.unregister(context);
                if (qqweiboListener != null) {
                    qqweiboListener.onError();
                }
            }

        };

        try {
            // A non-numeric app id throws here; the error is only logged and the listener is never
            // called.
            AuthHelper.register(context, Long.valueOf(Common.qqWeiboAppId), Common.qqWeiboAppSecret, listener);
            AuthHelper.auth(context, "");
        } catch (Exception e) {
            // 捕捉错误，否则将导致程序中止
            e.printStackTrace();
        }
    }

    /**
     * 腾讯微博注销
     *
     * @param qqweiboListener 结果监听器
     */
    public void qqweiboLoginout(QQWeiboLoginListener qqweiboListener) {
        // Clears everything Util persisted for Tencent Weibo, so isOauthed(qqWeibo) returns false
        // afterwards.
        Util.clearSharePersistent(mContext);
        mQQWeiboToken = null;
        Toast.makeText(mContext, "注销成功", Toast.LENGTH_SHORT).show();
        if (qqweiboListener != null) {
            qqweiboListener.onCompete(null, null);
        }
    }

    /**
     * 获取腾讯微博用户信息，除了UID，里面有昵称
     *
     * @param qqWeiboToken      授权后产生的Token
     * @param listener 监听器
     */
    public void getQQWeiboUserInfo(final WeiboToken qqWeiboToken, final QQWeiboInfoListener listener) {
        final Context context = mContext;
        // 获取用户信息
        AccountModel account = new AccountModel(qqWeiboToken.accessToken);

        // 用户的相关操作API接口
        UserAPI userAPI = new UserAPI(account);
        // The "json" format is what lets the callback cast getObj() to JSONObject.
        userAPI.getUserInfo(context, "json", new HttpCallback() {

            @Override
            public void onResult(Object object) {
                // 返回的数据已经转换为Object，可根据解析时的参数进行转型
                ModelResult result = (ModelResult) object;
                // 判断是否成功
                if (result != null && result.isSuccess()) {
                    // 获取实际数据，根据请求接口时的解析参数传入要转型成的类型
                    JSONObject jsonObj = (JSONObject) result.getObj();
                    try {
                        // Reads data.nick; the key is "QQWeibo_" plus openID, matching
                        // getLoginedUserNickname.
                        String nickName = jsonObj.getJSONObject("data").getString("nick");

                        String openId = qqWeiboToken.openID;

                        SharedPreferences sp = context.getSharedPreferences("nicks", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("QQWeibo_" + openId, nickName);
                        editor.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (listener != null) {
                        // Called even if parsing failed, so jsonObj may lack data.nick.
                        listener.onComplete(jsonObj);
                    }

                } else if (listener != null) {
                    listener.onError();
                }
            }
        }, null, 4);
    }

    private void weixinLoginin(Context context) {
    }

    private void weixinLoginout(Context context) {
    }

    /**
     * 新浪微博授权登录
     *
     * @param sinaLoginListener 结果监听器
     */
    public void sinaLoginin(final SinaLoginListener sinaLoginListener) {
        final Context context = mContext;
        try {
            // 使用SSO授权，通过客户端分享，没安装客户端使用web页授权
            mSsoHandler = new SsoHandler((Activity) context, weiboAuth);
            mSsoHandler.authorize(new WeiboAuthListener() {

                @Override
                public void onWeiboException(WeiboException e) {
                    Toast.makeText(context, "登录失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    if (sinaLoginListener != null) {
                        sinaLoginListener.onError();
                    }
                }

                @Override
                public void onComplete(Bundle values) {
                    // 从 Bundle 中解析 Token
                    mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                    // With an invalid session the user sees a toast, but the listener is not
                    // called.
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token 到 SharedPreferences
                        AccessTokenKeeper.writeAccessToken(context, mAccessToken);
                        if (sinaLoginListener != null) {
                            sinaLoginListener.onCompete(mAccessToken);
                        }
                    } else {
                        Toast.makeText(context, "登录失败：session is not valid", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onCancel() {
                    if (sinaLoginListener != null) {
                        sinaLoginListener.onCancel();
                    }
                }
            });
        } catch (Exception e) {
            // 捕捉错误，否则将导致程序中止
            Toast.makeText(context, "错误：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检测微博客户端是否存在,如果存在就是客户端共享
     *
     * @return boolean 是否存在
     */
    public boolean checkIfInstalledWeibo() {
        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mContext, Common.SinaWeiboAppId);
        return mWeiboShareAPI.isWeiboAppInstalled();
    }

    /**
     * 新浪微博注销
     */
    public void sinaLoginout(final SinaLoginListener sinaLoginListener) {
        final Context context = mContext;
        // Logout is tried only with a valid session, from login or isOauthed; otherwise the
        // listener is never called.
        if (mAccessToken != null && mAccessToken.isSessionValid()) {
            // 注销
            LogoutAPI logoutAPI = new LogoutAPI(mAccessToken);
            logoutAPI.logout(new RequestListener() {
                @Override
                public void onComplete(String response) {
                    // An empty response triggers no callback at all.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String value = obj.getString("result");
                            // The local token is cleared only when "result" is "true", in any
                            // letter case.
                            if ("true".equalsIgnoreCase(value)) {
                                // 清空当前Token
                                AccessTokenKeeper.clear(context);
                                mAccessToken = null;
                                if (sinaLoginListener != null) {
                                    sinaLoginListener.onCompete(null);
                                }
                            } else {
                                // If error_code is missing, getString throws and the catch below
                                // reports the error.
                                Toast.makeText(context, "注销失败：error_code:" + obj.getString("error_code"), Toast.LENGTH_LONG).show();
                                if (sinaLoginListener != null) {
                                    sinaLoginListener.onError();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "注销失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                            if (sinaLoginListener != null) {
                                sinaLoginListener.onError();
                            }
                        }
                    }
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    Toast.makeText(context, "注销失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    if (sinaLoginListener != null) {
                        sinaLoginListener.onError();
                    }
                }
            });
        }
    }

    /**
     * 初始化新浪微博授权登录
     */
    private void initSina() {
        // 创建授权认证信息
        mAuthInfo = new WeiboAuth.AuthInfo(mContext, Common.SinaWeiboAppId, Common.SinaREDIRECT_URL, Common.SinaSCOPE);
        // 创建微博实例
        weiboAuth = new WeiboAuth(mContext, mAuthInfo);
    }

    /**
     * 获取新浪微博用户信息
     *
     * @param accessToken      授权后产生的Token
     * @param listener 监听器
     */
    public void getSinaUserInfo(final Oauth2AccessToken accessToken, final SinaUserInfoListener listener) {
        final Context context = mContext;
        // 返回的是User对象，好多信息，我们需要的主要是screen_name
        UsersAPI usersAPI = new UsersAPI(accessToken);
        // The uid is parsed as a long; a non-numeric uid throws to the caller before any request
        // is made.
        usersAPI.show(Long.valueOf(accessToken.getUid()), new RequestListener() {

            @Override
            public void onComplete(String value) {
                // 解析返回的json就可以了
                try {
                    JSONObject jsonObj = new JSONObject(value);
                    // 保存一份昵称在SharedPreferences，键为平台前缀加uid
                    SharedPreferences sp = context.getSharedPreferences("nicks", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Key is "Sina_" plus uid; getLoginedUserNickname looks it up with the uid of
                    // mAccessToken.
                    editor.putString("Sina_" + accessToken.getUid(), jsonObj.getString("screen_name"));
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onComplete(value);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

        });
    }

    /**
     * 人人网授权登录
     *
     * @param renrenLoginListener 结果监听器
     */
    public void renrenLoginin(final RenrenLoginListener renrenLoginListener) {
        // Each call replaces the previous login listener, so only the latest one is notified.
        renrenClient.setLoginListener(new RennClient.LoginListener() {
            @Override
            public void onLoginSuccess() {
                mRennToken = renrenClient.getAccessToken();
                String userId = String.valueOf(renrenClient.getUid());
                // If the token is null after success, nothing is reported.
                if (mRennToken != null && renrenLoginListener != null) {
                    renrenLoginListener.onCompete(mRennToken, userId);
                }
            }

            @Override
            public void onLoginCanceled() {
                if (renrenLoginListener != null) {
                    renrenLoginListener.onCancel();
                }
            }
        });
        // The context must be an Activity, or this cast throws.
        renrenClient.login((Activity) mContext);
    }

    /**
     * 人人网注销
     */
    public void renrenLoginout(RenrenLoginListener renrenLoginListener) {
        // The listener is always notified, even if no user was logged in.
        renrenClient.logout();
        if (mContext != null) {
            Toast.makeText(mContext, "注销成功", Toast.LENGTH_SHORT).show();
        }
        mRennToken = null;
        if (renrenLoginListener != null)
            renrenLoginListener.onCompete(null, null);
    }

    /**
     * 获取人人网用户信息，除了UID，里面有昵称
     *
     * @param userId       用户的ID
     * @param listener 监听器
     */
    public void getRenrenUserInfo(final String userId, final RenrenUserInfoListener listener) {
        final Context context = mContext;
        GetUserParam param = new GetUserParam();
        // userId must be a decimal long, or this throws before any request is made.
        param.setUserId(Long.valueOf(userId));

        // 异步的请求
        try {
            renrenClient.getRennService().sendAsynRequest(param, new RennExecutor.CallBack() {
                @Override
                public void onSuccess(RennResponse rennResponse) {
                    try {
                        JSONObject jsonObj = rennResponse.getResponseObject();

                        // 保存一份昵称在SharedPreferences，键为平台前缀加uid
                        SharedPreferences sp = context.getSharedPreferences("nicks", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // getLoginedUserNickname reads this key with renrenClient.getUid(), so it
                        // only matches when userId is the logged-in user.
                        editor.putString("Renren_" + userId, jsonObj.getString("name"));
                        editor.commit();

                        if (listener != null) {
                            listener.onComplete(jsonObj);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    if (listener != null) {
                        listener.onError(errorMessage);
                    }
                }
            });
        } catch (RennException e) {
            e.printStackTrace();
        }
    }

    /* 初始化人人网 */
    private void initRenren() {
        // Guards against setting up the shared client twice.
        if (renrenClient == null) {
            renrenClient = RennClient.getInstance(mContext.getApplicationContext());
            renrenClient.init(Common.renrenAppId, Common.renrenAppKey, Common.renrenSecret); // 设置相关的id与key
            renrenClient
                    .setScope("read_user_blog read_user_photo read_user_status read_user_album read_user_comment read_user_share publish_blog publish_share send_notification photo_upload status_update create_album publish_comment publish_feed");
            renrenClient.setTokenType("bearer");
        }
    }

    /**
     * 根据用户的授权信息判断是否授权过
     *
     * @param platform 平台名称
     */
    public boolean isOauthed(SHARE_MEDIA platform) {
        // Besides answering, this refreshes the cached token field for the platform. Call it
        // before getLoginedUserNickname, which reads those fields.
        boolean result = false;
        if (mContext != null) {
            switch (platform) {
                case SinaWeibo:
                    Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(mContext);
                    if (accessToken != null && accessToken.isSessionValid()) {
                        mAccessToken = accessToken;
                        result = true;
                    } else {
                        mAccessToken = null;
                    }
                    break;

                case qqWeibo:
                    // 获得在本地保存的access_token
                    Context appContext = mContext.getApplicationContext();
                    String access_token = Util.getSharePersistent(appContext, "ACCESS_TOKEN");

                    // Expiry is not checked; a non-empty stored access token alone counts as
                    // authorized.
                    if (access_token == null || "".equals(access_token)) {
                        mQQWeiboToken = null;
                    } else {
                        mQQWeiboToken = new WeiboToken();
                        mQQWeiboToken.accessToken = access_token;
                        // Throws if EXPIRES_IN was not stored as a number.
                        mQQWeiboToken.expiresIn = Long.valueOf(Util.getSharePersistent(appContext, "EXPIRES_IN"));
                        mQQWeiboToken.openID = Util.getSharePersistent(appContext, "OPEN_ID");
                        mQQWeiboToken.refreshToken = Util.getSharePersistent(appContext, "REFRESH_TOKEN");
                        result = true;
                    }
                    break;

                case Renren:
                    // renrenClient is set in the constructor, so it is non-null here.
                    if (renrenClient.isLogin()) {
                        mRennToken = renrenClient.getAccessToken();
                        result = true;
                    } else {
                        mRennToken = null;
                    }
                    break;

                case QQ:
                    // Both a valid session and an open id are required.
                    if (mTencent.isSessionValid() && mTencent.getOpenId() != null) {
                        mQQToken = mTencent.getQQToken();
                        result = true;
                    } else {
                        mQQToken = null;
                    }
                    break;

                // Any other platform value always returns false.
                default:
                    break;
            }

        }

        return result;
    }

    /**
     * 获取已登录的用户的昵称，若没有则为null
     *
     * @param platform 平台名称
     */
    public String getLoginedUserNickname(SHARE_MEDIA platform) {
        // Only cached tokens are used, so this returns null until a login or isOauthed has filled
        // them.
        String nickName = null;

        if (mContext != null) {
            SharedPreferences sp = mContext.getSharedPreferences("nicks", Context.MODE_PRIVATE);
            switch (platform) {

                case SinaWeibo:
                    if (mAccessToken != null)
                        nickName = sp.getString("Sina_" + mAccessToken.getUid(), null);
                    break;

                case qqWeibo:
                    if (mQQWeiboToken != null) {
                        nickName = sp.getString("QQWeibo_" + mQQWeiboToken.openID, null);
                        // 未保存昵称时，取授权时保存的用户名称
                        if (nickName == null)
                            nickName = Util.getSharePersistent(mContext, "NAME");
                    }
                    break;

                case Renren:
                    // Uses the client's uid, not mRennToken.
                    if (renrenClient != null)
                        nickName = sp.getString("Renren_" + renrenClient.getUid(), null);
                    break;

                case QQ:
                    if (mQQToken != null)
                        nickName = sp.getString("QQ_" + mQQToken.getOpenId(), null);
                    break;

                default:
                    break;
            }

        }
        return nickName;
    }

    /**
     * 获取腾讯微博登录后产生的用户信息Token
     */
    public WeiboToken getmQQWeiboToken() {
        return mQQWeiboToken;
    }

    // QQ登录监听器
    public interface QQLoginListener {
        public abstract void onCompete(QQToken token);

        public abstract void onCancel();

        public abstract void onError();
    }

    /**
     * QQ的用户信息监听器
     */
    public interface QQUserInfoListener {
        public abstract void onComplete(String jsonObj);

        public abstract void onCancel();

        public abstract void onError();
    }

    // QQ微博登录监听器
    public interface QQWeiboLoginListener {
        public abstract void onCompete(WeiboToken infoWeiboToken, String name);

        public abstract void onError();
    }

    /**
     * QQ微博的用户信息监听器
     */
    public interface QQWeiboInfoListener {
        public abstract void onComplete(JSONObject jsonObj);

        public abstract void onError();
    }

    // 新浪登录监听器
    public interface SinaLoginListener {
        public abstract void onCompete(Oauth2AccessToken accessToken);

        public abstract void onCancel();

        public abstract void onError();
    }

    /**
     * 新浪微博用户信息监听器
     */
    public interface SinaUserInfoListener {
        public abstract void onComplete(String value);

        public abstract void onError(WeiboException e);
    }

    // 人人网登录监听器
    public interface RenrenLoginListener {
        public abstract void onCompete(AccessToken token, String userId);

        public abstract void onCancel();

    }

    // 人人网用户信息监听器
    public interface RenrenUserInfoListener {
        public abstract void onComplete(JSONObject jsonObj);

        public abstract void onError(String errString);
    }

    /**
     * QQ相关,作用是登录
     */
    public QQAuth getmQQAuth() {
        return mQQAuth;
    }

    /**
     * QQ相关,是SDK的主要实现类实例
     */
    public Tencent getmTencent() {
        return mTencent;
    }

    /**
     * 获取人人网操作类实例
     */
    public RennClient getRenrenClient() {
        return renrenClient;
    }

    /**
     * 新浪微博 SSO（Single Sign On）专用
     */
    public SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

}
