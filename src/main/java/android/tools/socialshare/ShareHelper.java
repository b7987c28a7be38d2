/*
 * Builds a share panel that slides up from the bottom of the screen and sends links, images and
 * web pages to the QQ, QZone, Weixin, Yixin, Sina Weibo, Tencent Weibo and Renren SDKs, and to
 * SMS/MMS, email and the clipboard. The constructor takes the QQ, Tencent and Renren clients from
 * a LoginHelper and creates the Weixin and Yixin API handles. showPanel maps each tapped panel
 * item, by position, to a SnsItemClickListener callback that the caller wires to these share
 * methods. Shares that need an image on disk go through createImageFile, which writes a JPEG into
 * a temporary folder on external storage. The Weibo and Renren image shares log in through
 * LoginHelper first when needed, post from the login callback, and pass the hosted image URL to an
 * optional SnsPostListener.
 */
package android.tools.socialshare;

import Model.QQWeiboShareResult;
import Model.ShareMediaImage;
import Model.ShareMediaUrl;
import Model.ShareMediaWebpage;
import Model.SinaWeiboShareResult;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.tools.socialshare.wxapi.WXEntryActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.renn.rennsdk.AccessToken;
import com.renn.rennsdk.RennClient;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutShareUrlParam;
import com.renn.rennsdk.param.UploadPhotoParam;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.avatar.QQAvatar;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXImageMessageData;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类包含了各平台的分享方法，每个平台的分享包含了不同的消息类型的分享（主要是分享图片和图文混合消息）
 * 该类包含了提供分享服务的平台
 * 1、Tencent QQ好友
 * 2、Tencent QZONE
 * 3、Tencent QQ微博
 * 4、Sina 新浪微博
 * 5、weixin 微信好友
 * 6、weixin 微信朋友圈
 * 7、短彩信 只能分享图文消息
 * 8、rr
 * 9、email
 * 10、复制到剪切板
 * 11、易信
 */
public class ShareHelper {
	/**
	 * The panel currently on screen. showPanel checks it so a second panel is not opened on top,
	 * and setContext(null) dismisses it and drops the reference.
	 */
	private Dialog dialog;
	/**
	 * Each share method copies this into a local. showPanel, the QQ/QZone shares, Renren login and
	 * setAvatar cast it to Activity, so it must be an Activity for those paths.
	 */
	private Context mContext;
	/**
	 * Created once in the constructor. It supplies the QQ, Tencent and Renren clients and runs the
	 * Sina, Tencent Weibo and Renren login flows that the share methods wait on.
	 */
	private LoginHelper loginHelper;
	private SnsItemClickListener snsItemClickListener;
	/**
	 * Built once from mQQAuth's token at construction, so it carries whatever QQ token loginHelper
	 * held at that moment.
	 */
	private QQShare mQQShare;
	private QQAuth mQQAuth;
	private Tencent mTencent;
	private RennClient rennClient;
	/**
	 * Created lazily by the first Sina share and cleared when the context is set to null, so the
	 * next Sina share builds a new one against the new context.
	 */
	private IWeiboShareAPI mWeiboShareAPI;
	// 临时存放分享图片的文件夹名称
	private final static String tmpImageDir = "exampleShareImageTmp";
	/**
	 * Static, so it is reachable without a ShareHelper instance. Every constructor call replaces
	 * it and registers it again with Common.weixinAppId.
	 */
	public static IWXAPI api;
	WXEntryActivity wxEntryActivity;
	public LoginHelper getLoginHelper() {
		return loginHelper;
	}
	/**
	 * Passing null tears down the UI state tied to the old context: the dialog is dismissed and
	 * mWeiboShareAPI is reset. The new value, null included, is always forwarded to loginHelper.
	 */
	public void setContext(Context mContext) {
		this.mContext = mContext;
		if(mContext == null){
			if (dialog != null) {
				try {
					// Any exception from dismiss is printed and ignored, so clearing the context
					// never fails because of the dialog.
					dialog.dismiss();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				dialog = null;
			}
			mWeiboShareAPI = null;
		}
		loginHelper.setContext(mContext);
	}
	public SnsItemClickListener getSnsItemClickListener() {
		return snsItemClickListener;
	}

	public void setSnsItemClickListener(SnsItemClickListener listener) {
		this.snsItemClickListener = listener;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ShareHelper(Context context) {
		// Order matters here: loginHelper must exist before the QQ, Tencent and Renren clients are
		// read from it, and mQQShare needs mQQAuth to be non-null to get its token.
		this.mContext = context;

		loginHelper = new LoginHelper(context);

		this.mQQAuth = loginHelper.getmQQAuth();
		this.mTencent = loginHelper.getmTencent();
		this.rennClient = loginHelper.getRenrenClient();
		// The SDK handles below are given the application context rather than the Activity, so
		// these long-lived objects do not hold the Activity.
		mQQShare = new QQShare(context.getApplicationContext(), mQQAuth.getQQToken());
		 // Assigns the yxApi field that is declared further down in the Yixin section.
		 yxApi = YXAPIFactory.createYXAPI(context.getApplicationContext(), Common.yixinAppId);
		 
		 api=WXAPIFactory.createWXAPI(context.getApplicationContext(), Common.weixinAppId, false);
		 // Registers the app id with the Weixin client so later sendReq calls from weixinShare*
		 // are accepted under this id.
		 api.registerApp(Common.weixinAppId);

	}

	/**
	 * 显示分享窗口
	 */
	public void showPanel() {
		// Returns early only while a panel is visible. A dismissed dialog is not reused; a new one
		// is built below.
		if (dialog != null && dialog.isShowing())
			return;
		Context context = mContext;
		// 初始化窗体布局
		LinearLayout mainLayout = (LinearLayout) LayoutInflater
				.from(context).inflate(
						getResourceId(context, "my_share_panel", "layout"),
						null);
		// The oversized minimums make the inflated panel stretch to the largest size the dialog
		// window allows.
		mainLayout.setMinimumWidth(10000);
		mainLayout.setMinimumHeight(10000);

		// The position of each view in this array becomes its id and must match the case numbers
		// in onClick. For example, share_panel_item_qzone is index 0 and calls
		// qZoneItemClickListener, and share_panel_item_copy is index 11 and calls
		// copyAppAdressToClipboard. All 14 ids must exist in my_share_panel.
		View[] views = {
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_qzone", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_qq", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_wechat", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_wxcircle", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_sina", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_qqweibo", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_renren", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_sms", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_mail", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_yixin", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_yxcircle", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_copy", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_save", "id")),
				mainLayout.findViewById(getResourceId(context,
						"share_panel_item_collect", "id")) };
		// 为每个分享平台添加监听事件
		View.OnClickListener cListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel closes before the platform callback runs. setSnsItemClickListener must
				// have been called before the user taps, because the listener is used without a
				// null check.
				dialog.dismiss();
				// v.getId() here is the array index set in the loop below, not the id from the
				// layout.
				switch (v.getId()) {
				case 0:
					snsItemClickListener.qZoneItemClickListener();
					break;
				case 1:
					snsItemClickListener.qqItemClickListener();
					break;
				case 2:
					snsItemClickListener.weixinItemClickListener();
					break;
				case 3:
					snsItemClickListener.wxCircleItemClickListener();
					break;
				case 4:
					snsItemClickListener.sinaItemClickListener();
					break;
				case 5:
					snsItemClickListener.qqWeiboItemClickListener();
					break;
				case 6:
					snsItemClickListener.renrenItemClickListener();
					break;
				case 7:
					snsItemClickListener.smsItemClickListener();
					break;
				case 8:
					snsItemClickListener.mailItemClickListener();
					break;
				case 9:
					snsItemClickListener.yixinItemClickListener();
					break;
				case 10:
					snsItemClickListener.yxCircleItemClickListener();
					break;
				case 11:
					snsItemClickListener.copyAppAdressToClipboard();
					break;
				case 12:
					snsItemClickListener.saveItemClickListener();
					break;
				case 13:
					snsItemClickListener.collectItemClickListener();
					break;
				}

			}
		};
		// 设置每个分享图标的ID号
		int i = 0;
		// Overwrites the layout ids with 0..13, so after this getResourceId lookups no longer find
		// these views by id.
		for (View v : views) {
			v.setId(i++);
			v.setOnClickListener(cListener);
		}
		// 初始化对话框
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Built with the customDialog style; tapping outside the panel cancels it.
		dialog = new Dialog(context, R.style.customDialog);
		dialog.setCanceledOnTouchOutside(true);
		// 对话框在屏幕底部显示
		WindowManager.LayoutParams wlp = dialog.getWindow()
				.getAttributes();
		wlp.x = 0;
		wlp.y = -1;
		// BOTTOM gravity anchors the window to the bottom edge. x and y are offsets measured from
		// that anchor.
		wlp.gravity = Gravity.BOTTOM;
		// 显示对话框
		dialog.setContentView(mainLayout);
		dialog.show();

	}

	/***************** QQ空间 ******************/

	/**
	 * QQ空间分享url
	 * 
	 * @param sm
	 */
	public void QZoneShareUrl(ShareMediaUrl sm) {
		// Fills the QZone bundle with req_type 1 (image and text) and a one-item image list taken
		// from getImagUrl. The listener ignores every outcome, so the caller gets no result.
		final Context context = mContext;
		Bundle params = new Bundle();
		params.putInt("req_type", 1); //分享的类型，图文分享(普通分享)
		params.putString("title", sm.getTitle());//分享的标题
		params.putString("targetUrl", sm.getTargetUrl());//分享的URL
		params.putString("appName", sm.getAppName());//App名称
		params.putString("summary", sm.getTextContent());
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(sm.getImagUrl());
		params.putStringArrayList("imageUrl", imageUrls);//分享的图片URL
		mTencent.shareToQzone((Activity) context, params, new IUiListener() {
			@Override
			public void onCancel() {

			}

			@Override
			public void onComplete(Object response) {

			}

			@Override
			public void onError(UiError e) {

			}

		});
	}

	/**
	 * QQ空间分享图片
	 * 
	 * @param sm
	 */
	public void QZoneShareImage(final ShareMediaImage sm) {
		final Context context = mContext;
		// 首先创建一个临时的文件用来承载图片资源
		final File imageFile = createImageFile(sm.getBm());
		if (imageFile == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			Bundle params = new Bundle();
			params.putInt("req_type", 1); //分享的类型，图文分享(普通分享)
			params.putString("title", sm.getTitle());//分享的标题
			params.putString("targetUrl",
					sm.getTargetUrl());//分享的URL
			params.putString("appName", sm.getAppName());//App名称
			params.putString("summary",
					sm.getTextContent());
			ArrayList<String> imageUrls = new ArrayList<String>();
			// The local absolute path of the temp JPEG goes into the same imageUrl list that
			// QZoneShareUrl fills with a remote URL.
			imageUrls.add(imageFile.getAbsolutePath());
			params.putStringArrayList("imageUrl",
					imageUrls);//分享的图片URL
			// All three callbacks delete the temp file, so it stays on disk until the SDK reports
			// back.
			mTencent.shareToQzone((Activity) context, params,
					new IUiListener() {
						@Override
						public void onCancel() {
							// 分享取消之后删除临时文件
							imageFile.delete();
						}

						@Override
						public void onComplete(Object response) {
							// 分享完成之后删除临时文件
							imageFile.delete();
						}

						@Override
						public void onError(UiError e) {
							// 分享失败之后删除临时文件
							imageFile.delete();
						}
					});
		}
	}

	/***************** QQ空间 ******************/

	/***************** QQ ******************/

	/**
	 * 分享文字到Qfriend
	 * 
	 * @param sm
	 */
	public void QQShareUrl(ShareMediaUrl sm) {
		final Context context = mContext;
		// Exceptions thrown while building or starting the share are only printed. Errors reported
		// through the callback show a toast with the SDK's message.
		try {
			Bundle params = new Bundle();
			params.putString(QQShare.SHARE_TO_QQ_TITLE, sm.getTitle());
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, sm.getTargetUrl());
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, sm.getImagUrl());//分享图文消息时的预览图片URL
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, sm.getAppName());
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY, sm.getTextContent());
			mQQShare.shareToQQ((Activity) context, params, new IUiListener() {
				@Override
				public void onCancel() {

				}

				@Override
				public void onComplete(Object response) {

				}

				@Override
				public void onError(UiError error) {
					Toast.makeText(context, "错误：" + error.errorMessage, Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享图片到Qfriend
	 * 
	 * @param sm
	 */
	public void QQShareImage(final ShareMediaImage sm) {
		final Context context = mContext;
		// 首先创建一个临时的文件用来承载图片资源
		final File imageFile = createImageFile(sm.getBm());
		if (imageFile == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			Bundle params = new Bundle();
			// Marks the share as image-only. Only the title, the local image path and the app name
			// are sent; the summary and target URL are not.
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
					QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			params.putString(QQShare.SHARE_TO_QQ_TITLE, sm.getTitle());
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
					imageFile.getAbsolutePath());// 可以是本地图片的URL
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, sm.getAppName());
			mQQShare.shareToQQ((Activity) context, params, new IUiListener() {
				@Override
				public void onCancel() {
					// 分享取消之后删除临时文件
					imageFile.delete();
				}

				@Override
				public void onComplete(Object response) {
					// 分享完成之后删除临时文件
					imageFile.delete();
				}

				@Override
				public void onError(UiError error) {
					// Shows the SDK's error text before the temp file is removed. The other two
					// callbacks remove it silently.
					Toast.makeText(context, "错误：" + error.errorMessage,
							Toast.LENGTH_SHORT).show();
					// 分享失败之后删除临时文件
					imageFile.delete();
				}
			});
		}

	}

	/***************** QQ ******************/

	/***************** 易信 ******************/
	private IYXAPI yxApi;

	/**
	 * 分享到易信
	 * 
	 * @param isShareFriendsCircle
	 *            是否设置通过发给朋友圈
	 * @param sm
	 *            分享URL+文字，
	 * @param orignRealImage
	 *            原始图片
	 */
	public boolean yixinShareUrl(boolean isShareFriendsCircle,
			ShareMediaUrl sm, Bitmap orignRealImage) {
		// Returns true only when the request reached sendRequest without an exception. That means
		// it was handed to the Yixin client, not that the share finished.
		boolean bFlag = false;
		final Context context = mContext;
		try {
			// A false result from registerApp is treated as the Yixin client being missing, and
			// the method returns false.
			boolean registered = yxApi.registerApp();
			if (!registered) {
				Toast.makeText(context, "请先安装易信客户端", Toast.LENGTH_SHORT)
						.show();
			} else {
				YXImageMessageData yxImage = new YXImageMessageData();
				// The message body is only the remote image URL. orignRealImage is used just to
				// build the thumbnail.
				yxImage.imageUrl = sm.getImagUrl(); //图片地址
				YXMessage msg = new YXMessage();
				msg.messageData = yxImage;
				msg.description = sm.getTextContent();
				msg.title = sm.getTitle();
				if (orignRealImage != null) {
					// The thumbnail is scaled to exactly 100x100 with filtering, ignoring the
					// aspect ratio. It is skipped when no bitmap is given.
					Bitmap thumbBmp = Bitmap.createScaledBitmap(
							orignRealImage, 100, 100, true);
					msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图
				}
				SendMessageToYX.Req req = new SendMessageToYX.Req();
				// Builds an id such as "img" followed by the current milliseconds to tag this
				// request.
				req.transaction = buildTransaction("img");
				req.message = msg;
				// true posts to the Yixin timeline; false sends to a chat session.
				if (isShareFriendsCircle) {
					req.scene = SendMessageToYX.Req.YXSceneTimeline; // 发给朋友圈
				} else {
					req.scene = SendMessageToYX.Req.YXSceneSession; // 默认以会话的形式分享
				}
				yxApi.sendRequest(req);
				bFlag = true;
			}
		} catch (Exception ex) {
			Toast.makeText(context, "错误：" + ex.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
		return bFlag;
	}

	public boolean yixinShareImage(boolean isShareFriendsCircle,
			final ShareMediaImage sm) {
		// Same flow as yixinShareUrl, but the full bitmap is embedded in the message. sm.getBm()
		// must be non-null because it is also scaled unconditionally for the thumbnail.
		boolean bFlag = false;
		final Context context = mContext;
		try {
			boolean registered = yxApi.registerApp();
			if (!registered) {
				Toast.makeText(context, "请先安装易信客户端", Toast.LENGTH_SHORT)
						.show();
			} else {
				YXImageMessageData yxImage = new YXImageMessageData(sm.getBm());
				YXMessage msg = new YXMessage();
				msg.messageData = yxImage;

				msg.description = sm.getTextContent();
				msg.title = sm.getTitle();
				Bitmap thumbBmp = Bitmap.createScaledBitmap(sm.getBm(), 100,
						100, true);
				msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图
				SendMessageToYX.Req req = new SendMessageToYX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				if (isShareFriendsCircle) {
					req.scene = SendMessageToYX.Req.YXSceneTimeline; // 发给朋友圈
				} else {
					req.scene = SendMessageToYX.Req.YXSceneSession; // 默认以会话的形式分享
				}
				yxApi.sendRequest(req);
				bFlag = true;
			}
		} catch (Exception ex) {
			Toast.makeText(context, "错误：" + ex.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
		return bFlag;
	}

	/***************** 易信 ******************/

	/***************** 微信 ******************/

	/**
	 * 微信分享Url
	 * 
	 * @param isShareFriendsCircle
	 *            是否设置通过发给朋友圈
	 * @param sm
	 *            分享URL+文字，
	 * @param orignRealImage
	 *            原始图片
	 */
	public boolean weixinShareUrl(boolean isShareFriendsCircle,
			ShareMediaUrl sm, Bitmap orignRealImage) {
		// Returns true only if sendReq was reached. false means the Weixin client is not installed
		// or an exception was caught and shown in a toast.
		boolean bFlag = false;
		final Context context = mContext;
		try {
			if (!api.isWXAppInstalled()) {
				Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			} else {
				WXImageObject wximgObject = new WXImageObject();
				// The image object carries only a URL. The bitmap argument becomes a 100x100
				// filtered thumbnail when it is non-null.
				wximgObject.imageUrl = sm.getImagUrl();
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = wximgObject;
				msg.title = sm.getTitle();
				msg.description = sm.getTextContent();
				if (orignRealImage != null) {
					Bitmap thumbBmp = Bitmap.createScaledBitmap(
							orignRealImage, 100, 100, true);
					msg.thumbData = MyUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图
				}
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				if (isShareFriendsCircle) {
					req.scene = SendMessageToWX.Req.WXSceneTimeline; // 发给朋友圈
				} else {
					req.scene = SendMessageToWX.Req.WXSceneSession; // 默认以会话的形式分享
				}
				api.sendReq(req);
				bFlag = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(context, "错误：" + ex.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
		return bFlag;
	}

	/**
	 * 微信分享图片
	 * 
	 * @param isShareFriendsCircle
	 *            是分享朋友圈（true），还是微信好友
	 * @param sm
	 *            要分享的图片
	 */
	public boolean weixinShareImage(boolean isShareFriendsCircle,
			ShareMediaImage sm) {
		// The install check sits outside the try block here, unlike weixinShareUrl, so only
		// exceptions from building and sending the message are turned into a toast.
		boolean bFlag = false;
		final Context context = mContext;
		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
		} else {
			try {
				WXImageObject wximgObject = new WXImageObject(sm.getBm()); // 分享的图片
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = wximgObject;
				msg.title = sm.getTitle();
				msg.description = sm.getTextContent();
				// This thumbnail is 80x80 without filtering, smaller than the 100x100 thumbnails
				// used by the other image shares.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(sm.getBm(), 80, 80,
						false); // 缩略图
				msg.thumbData = MyUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				if (isShareFriendsCircle) {
					req.scene = SendMessageToWX.Req.WXSceneTimeline; // 发给朋友圈
				} else {
					req.scene = SendMessageToWX.Req.WXSceneSession; // 默认以会话的形式分享
				}
				api.sendReq(req);
				bFlag = true;
			} catch (Exception ex) {
				Toast.makeText(context, "错误:" + ex.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
		return bFlag;
	}

	/**
	 * 微信分享Webpage
	 * 
	 * @param isShareFriendsCircle
	 *            是分享朋友圈（true），还是微信好友
	 * @param sm
	 *            要分享的网页
	 */
	public boolean weixinShareWebpage(boolean isShareFriendsCircle,
			ShareMediaWebpage sm) {
		// Sends a link card: the URL plus title, description and an optional thumbnail. The
		// thumbnail is passed unscaled, so its size is whatever the caller supplied.
		boolean bFlag = false;
		final Context context = mContext;

		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
		} else {
			try {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = sm.getUrl();
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = sm.getTitle();
				msg.description = sm.getDescription();
				if (sm.getThumb() != null) {
					msg.thumbData = MyUtil.bmpToByteArray(sm.getThumb(), true); // thumbSmall
				}
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The "webpage" prefix tags this request apart from the "img" requests.
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				if (isShareFriendsCircle) {
					req.scene = SendMessageToWX.Req.WXSceneTimeline; // 发给朋友圈
				} else {
					req.scene = SendMessageToWX.Req.WXSceneSession; // 默认以会话的形式分享
				}
				api.sendReq(req);
				bFlag=true;
			} catch (Exception ex) {
				Toast.makeText(context, "错误:" + ex.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
		return bFlag;
	}

	/***************** 微信 ******************/

	/**
	 * createImageFile 创建分享使用的图片文件
	 * 
	 * @return 图片文件，发生错误的时候返回null
	 */
	private File createImageFile(Bitmap bm) {
		// Returns a fresh JPEG in the tmpImageDir folder under external storage, or null. Each
		// call first deletes the files already in that folder, so at most the newest image is left
		// after it returns.
		Context context = mContext;
		// 产生分享图片的文件
		File f;
		// getSDCardPath returns null unless the storage state is MEDIA_MOUNTED. It is queried
		// again below to build the path.
		if (getSDCardPath() == null) {
			Toast.makeText(context, "没有SD卡，无法分享", Toast.LENGTH_LONG).show();
			f = null;
		} else {
			// 清空临时文件夹
			String tmpFileName = getSDCardPath();
			// Appends a trailing slash only when it is missing, so the folder name is joined
			// correctly either way.
			if (!tmpFileName.endsWith("/")) {
				tmpFileName += "/";
			}
			tmpFileName += tmpImageDir;
			File tmpDir = new File(tmpFileName);
			if (!tmpDir.exists()) {
				tmpDir.mkdirs();
			} else {
				// listFiles can return null if the path is not a directory or cannot be read; the
				// loop is then skipped.
				File[] files = tmpDir.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Only plain files are removed; any subfolders are kept.
						if (files[i].isFile()) {
							files[i].delete();
						}
					}
				}
			}
			tmpFileName += "/";
			// The name is the hash of the millisecond string. The hash can be negative, giving
			// names like "-123.jpg", and two calls in the same millisecond produce the same name.
			tmpFileName += String.valueOf(System.currentTimeMillis()).hashCode();
			tmpFileName += ".jpg";
			f = new File(tmpFileName);
			boolean bError = false;
			FileOutputStream out = null;
			// 往图片文件中写入图片
			try {
				// If createNewFile reports that the file already exists, it is deleted and created
				// again. If both attempts fail the method returns null, and finally still runs
				// with out still null.
				if (f.createNewFile() || (f.delete()&&f.createNewFile())) {
					out = new FileOutputStream(f);
					// Writes the bitmap as JPEG at quality 90. A null bm throws here, which is
					// caught below and makes the method return null.
					bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
				} else {
					return null;
				}
			} catch (Exception e) {
				bError = true;
				e.printStackTrace();
			} finally {
				if (out != null)
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
			// Any exception while creating or writing the file makes the method return null.
			if (bError) {
				f = null;
			}
		}
		return f;
	}

	/***************** 新浪微博 ******************/

	/**
	 * 新浪微博分享消息
	 * 
	 * @param sm
	 */
	public void sinaWeiboShareImage(final ShareMediaImage sm,
			final SnsPostListener snsPostListener) {
		// Always starts the Sina login flow, and posts from its onCompete callback. Unlike the
		// Tencent Weibo and Renren methods, it does not check for an existing session first.
		final Context context = mContext;
		try {
			if (mWeiboShareAPI == null) {
				mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context,
						"YOUR_SINA_APP_KEY");
				// 注册到新浪微博
				mWeiboShareAPI.registerApp();
			}
			// 监听器
			RequestListener listening = new RequestListener() {
				@Override
				public void onComplete(String response) {
					// Handles the reply by its raw prefix. A status list shows a count. A reply
					// starting with created_at is read as the posted status, and its original_pic
					// is passed to snsPostListener. Anything else is shown as-is, and an empty
					// reply is ignored.
					if (!TextUtils.isEmpty(response)) {
						// The prefix test is on the exact string, so leading whitespace or a
						// different first key falls through to the final else branch.
						if (response.startsWith("{\"statuses\"")) {
							// 调用 StatusList#parse 解析字符串成微博列表对象
							StatusList statuses = StatusList.parse(response);
							if (statuses != null && statuses.total_number > 0) {
								Toast.makeText(
										context,
										"获取微博信息条数: "
												+ statuses.statusList.size(),
										Toast.LENGTH_LONG).show();
							}
						} else if (response.startsWith("{\"created_at\"")) {
							Toast.makeText(context, "分享成功", Toast.LENGTH_LONG)
									.show();
							SinaWeiboShareResult sinaWeiboShareResult;
							try {
								// Parse failures show a toast and skip snsPostListener, so the
								// caller gets no image URL in that case.
								sinaWeiboShareResult = JSonHelper
										.DeserializeJsonToObject(
												SinaWeiboShareResult.class,
												response);
								String imageUrl = sinaWeiboShareResult
										.getOriginal_pic();
								if (snsPostListener != null) {
									snsPostListener.onComplete(
											SHARE_MEDIA.SinaWeibo, imageUrl);
								}
							} catch (JsonParseException e) {
								Toast.makeText(context,
										"错误：" + e.getMessage(),
										Toast.LENGTH_LONG).show();
								e.printStackTrace();
							} catch (JsonMappingException e) {
								Toast.makeText(context,
										"错误：" + e.getMessage(),
										Toast.LENGTH_LONG).show();
								e.printStackTrace();
							} catch (IOException e) {
								Toast.makeText(context,
										"错误：" + e.getMessage(),
										Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
						} else {
							Toast.makeText(context, response,
									Toast.LENGTH_LONG).show();
						}
					}
				}

				@Override
				public void onWeiboException(WeiboException e) {
					Toast.makeText(context, "分享失败；" + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}

			};
			// 登录回调
			LoginHelper.SinaLoginListener sinaLoginListener = new LoginHelper.SinaLoginListener() {
				@Override
				public void onError() {

				}

				@Override
				public void onCompete(final Oauth2AccessToken mAccessToken) {
					Toast.makeText(context, "分享中...", Toast.LENGTH_SHORT)
							.show();
					// Posts first with the fresh token, then asks loginHelper to fetch the user's
					// profile with no listener.
					ShareHelper.this.sinaWeiboShareImage(listening, sm, mAccessToken);
					loginHelper.getSinaUserInfo(mAccessToken, null);
				}

				@Override
				public void onCancel() {
				}

			};
			// 登录成功后在回调中分享
			loginHelper.sinaLoginin(sinaLoginListener);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "错误 :" + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 新浪微博分享消息
	 * 
	 * @param sm
	 */
	private void sinaWeiboShareImage(RequestListener listening,
			ShareMediaImage sm, Oauth2AccessToken mAccessToken) {
		// 新浪微博API
		StatusesAPI mStatusesAPI = new StatusesAPI(mAccessToken);
		// Uploads the text and bitmap in one status call; the reply arrives at the listener built
		// in the public overload.
		mStatusesAPI.upload(sm.getTextContent(), sm.getBm(), null, null,
				listening);
	}

	/***************** 新浪微博 ******************/

	/***************** 腾讯微博 ******************/

	/**
	 * 腾讯微博分享消息
	 * 
	 * @param sm
	 */
	public void qqWeiboShareUrl(final ShareMediaUrl sm) {
		// When no Tencent Weibo session exists, it logs in and posts from the callback. When a
		// session exists but no token is stored, nothing is posted and no message is shown.
		if (!loginHelper.isOauthed(SHARE_MEDIA.qqWeibo)) {
			loginHelper.qqweiboLoginin(new LoginHelper.QQWeiboLoginListener() {
				@Override
				public void onError() {
				}

				@Override
				public void onCompete(final WeiboToken mAccessToken,
						final String name) {
					ShareHelper.this.qqWeiboShareUrl(sm, mAccessToken);
					loginHelper.getQQWeiboUserInfo(mAccessToken, null);
				}
			});
		} else if (loginHelper.getmQQWeiboToken() != null) {
			// 调用授权完成后的分享
			qqWeiboShareUrl(sm, loginHelper.getmQQWeiboToken());
		}
	}

	/**
	 * 腾讯微博分享消息
	 * 
	 * @param sm
	 */
	private void qqWeiboShareUrl(ShareMediaUrl sm, WeiboToken mAccessToken) {
		final Context context = mContext;
		// Only the access token string from WeiboToken is used to build the account.
		AccountModel account = new AccountModel(mAccessToken.accessToken);
		WeiboAPI weiboAPI = new WeiboAPI(account);
		HttpCallback mCallBack = new HttpCallback() {
			@Override
			public void onResult(Object object) {
				// A null result counts as a failure; the error text is appended only when a result
				// object exists.
				ModelResult result = (ModelResult) object;
				if (result != null && result.isSuccess()) {
					Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context,
							"分享失败" + (result != null ? "：" + result.getError_message() : ""),
							Toast.LENGTH_LONG).show();
				}
			}
		};
		// Posts the text with a remote image URL rather than uploading a bitmap.
		weiboAPI.addPicUrl(context, sm.getTextContent(), "json", 0, 0,
				sm.getImagUrl(), 0, 0, mCallBack, null, 4);
	}

	/**
	 * 腾讯微博分享消息
	 * 
	 * @param sm
	 */
	public void qqWeiboShareImage(final ShareMediaImage sm,
			final SnsPostListener snsPostListener) {
		// Same login-or-post branching as qqWeiboShareUrl, with snsPostListener carried through to
		// the upload callback.
		if (!loginHelper.isOauthed(SHARE_MEDIA.qqWeibo)) {
			loginHelper.qqweiboLoginin(new LoginHelper.QQWeiboLoginListener() {
				@Override
				public void onError() {
				}

				@Override
				public void onCompete(final WeiboToken mAccessToken,
						final String name) {
					ShareHelper.this.qqWeiboShareImage(sm, mAccessToken, snsPostListener);
					loginHelper.getQQWeiboUserInfo(mAccessToken, null);
				}
			});
		} else if (loginHelper.getmQQWeiboToken() != null) {
			// 调用授权完成后的分享
			qqWeiboShareImage(sm, loginHelper.getmQQWeiboToken(),
					snsPostListener);
		}
	}

	/**
	 * 腾讯微博分享消息
	 */
	private void qqWeiboShareImage(ShareMediaImage sm, WeiboToken mAccessToken,
			final SnsPostListener snsPostListener) {
		final Context context = mContext;
		// Shown before the request is built, so it appears even if building the request throws.
		Toast.makeText(context, "分享中...", Toast.LENGTH_SHORT).show();
		try {
			AccountModel account = new AccountModel(mAccessToken.accessToken);
			WeiboAPI weiboAPI = new WeiboAPI(account);
			HttpCallback mCallBack = new HttpCallback() {
				@Override
				public void onResult(Object object) {
					ModelResult result = (ModelResult) object;
					if (result != null && result.isSuccess()) {
						Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT)
								.show();
						QQWeiboShareResult qqWeiboShareResult;
						try {
							// The success payload from getObj() is turned back into JSON text and
							// mapped to QQWeiboShareResult, whose imgurl is forwarded to
							// snsPostListener.
							qqWeiboShareResult = JSonHelper
									.DeserializeJsonToObject(
											QQWeiboShareResult.class, result
													.getObj().toString());
							if (snsPostListener != null) {
								snsPostListener.onComplete(
										SHARE_MEDIA.qqWeibo,
										qqWeiboShareResult.getImgurl());
							}
						} catch (JsonParseException e) {
							Toast.makeText(context, "错误:" + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						} catch (JsonMappingException e) {
							Toast.makeText(context, "错误:" + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						} catch (IOException e) {
							Toast.makeText(context, "错误:" + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
					} else {
						Toast.makeText(context,
								"分享失败" + (result != null ? "：" + result.getError_message() : ""),
								Toast.LENGTH_LONG).show();
					}
				}
			};
			weiboAPI.addPic(context, sm.getTextContent(), "json", 0, 0,
					sm.getBm(), 0, 0, mCallBack, null, 4);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "错误:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/***************** 腾讯微博 ******************/

	/***************** 人人网 ******************/

	/**
	 * 分享Url
	 * 
	 * @param sm
	 *            分享的Url
	 */
	private void renrenShareUrl(final ShareMediaUrl sm) {
		// Uses the RennClient singleton directly instead of loginHelper. A login listener is
		// installed before login() so that a successful login continues into the share.
		final Context context = mContext;
		if (!RennClient.getInstance(context).isLogin()) {
			RennClient.getInstance(context).setLoginListener(
					new RennClient.LoginListener() {
						@Override
						public void onLoginSuccess() {
							Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT)
									.show();
							renrenShareUrl(sm, 0);
						}

						@Override
						public void onLoginCanceled() {
							Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT)
									.show();
						}
					});
			RennClient.getInstance(context).login((Activity) context);
		} else {
			renrenShareUrl(sm, 0);
		}
	}

	private void renrenShareUrl(ShareMediaUrl sm, int review) {
		final Context context = mContext;
		PutShareUrlParam putShareUrlParam = new PutShareUrlParam();
		putShareUrlParam.setComment(sm.getTextContent());
		putShareUrlParam.setUrl(sm.getImagUrl());
		// RennException raised while queuing the request is shown as a toast. Errors from the
		// server come back through onFailed.
		try {
			RennClient.getInstance(context).getRennService()
					.sendAsynRequest(putShareUrlParam, new RennExecutor.CallBack() {
						@Override
						public void onSuccess(RennResponse response) {
							Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT)
									.show();
						}

						@Override
						public void onFailed(String errorCode,
								String errorMessage) {
							Toast.makeText(context, "分享失败:" + errorMessage,
									Toast.LENGTH_SHORT).show();
						}
					});
		} catch (RennException e) {
			Toast.makeText(context, "错误:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		}
	}

	/**
	 * 分享图片
	 * 
	 * @param sm
	 *            分享的Image
	 */
	public void renrenShareImage(final ShareMediaImage sm,
			final SnsPostListener snsPostListener) {
		// Uses loginHelper's Renren session. After a fresh login it uploads first, then fetches
		// the user profile by userId.
		if (!loginHelper.isOauthed(SHARE_MEDIA.Renren)) {
			loginHelper.renrenLoginin(new LoginHelper.RenrenLoginListener() {
				@Override
				public void onCompete(AccessToken token, String userId) {
					renrenUploadImage(sm, snsPostListener);
					loginHelper.getRenrenUserInfo(userId, null);
				}

				@Override
				public void onCancel() {

				}

			});
		} else {
			renrenUploadImage(sm, snsPostListener);
		}

	}

	private void renrenUploadImage(final ShareMediaImage sm,
			final SnsPostListener snsPostListener) {
		final Context context = mContext;
		Toast.makeText(context, "分享中...", Toast.LENGTH_SHORT).show();
		// The temp JPEG is deleted in both onSuccess and onFailed once the Renren service answers.
		final File imageFile = createImageFile(sm.getBm());
		if (imageFile == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			UploadPhotoParam uploadPhotoParam = new UploadPhotoParam();
			uploadPhotoParam.setFile(imageFile);
			uploadPhotoParam.setDescription(sm.getTextContent());
			try {
				RennClient.getInstance(context).getRennService()
						.sendAsynRequest(uploadPhotoParam, new RennExecutor.CallBack() {
							@Override
							public void onSuccess(RennResponse response) {
								Toast.makeText(context, "分享成功",
										Toast.LENGTH_SHORT).show();
								// 分享完成之后删除临时文件
								imageFile.delete();

								// Reads images[0].url from the upload response. A JSONException
								// leaves the URL unused and snsPostListener is not called.
								String imageUrl = "";
								try {
									imageUrl = ((JSONObject) response.getResponseObject()
											.getJSONArray("images")
											.get(0)).getString("url");
									if (snsPostListener != null) {
										snsPostListener.onComplete(
												SHARE_MEDIA.Renren, imageUrl);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailed(String errorCode,
									String errorMessage) {
								Toast.makeText(context, "分享失败:" + errorMessage,
										Toast.LENGTH_SHORT).show();
								// 分享失败之后删除临时文件
								imageFile.delete();

							}
						});
			} catch (RennException e) {
				Toast.makeText(context, "分享失败：" + e.getMessage(),
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	}

	/***************** 人人网 ******************/

	/***************** 短彩信 ******************/

	/**
	 * 短彩信分享消息
	 * 
	 * @param sm
	 */
	public void smsShareImage(ShareMediaImage sm) {
		// Sends the temp JPEG through ACTION_SEND with "subject" and "sms_body" extras. It opens a
		// chooser only if at least one activity accepts the intent.
		String smsText = sm.getTextContent();
		final Context context = mContext;
		File imageFile = createImageFile(sm.getBm());
		if (imageFile == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			// 使用短彩信发送图片
			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
			share.putExtra("subject", sm.getTitle());
			share.putExtra("sms_body", smsText);
			share.setType("image/jpeg");
			PackageManager pm = context.getPackageManager();
			// The check counts any app that handles image/jpeg ACTION_SEND, not only messaging
			// apps.
			List<ResolveInfo> lri = pm.queryIntentActivities(share, 0);
			if (lri.size() > 0) {
				context.startActivity(Intent
						.createChooser(share, "分享到"));
			} else {
				Toast.makeText(context, "你的手机没有安装短信程序，不能分享",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * 邮件分享消息
	 * 
	 * @param sm
	 */
	public void mailShareImage(ShareMediaImage sm) {
		// Same flow as smsShareImage, but uses the standard EXTRA_SUBJECT and EXTRA_TEXT extras,
		// which mail clients read.
		final Context context = mContext;
		File imageFile = createImageFile(sm.getBm());
		if (imageFile == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			// 使用邮件发送图片
			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
			share.putExtra(Intent.EXTRA_SUBJECT, sm.getTitle());
			share.putExtra(Intent.EXTRA_TEXT, sm.getTextContent());
			share.setType("image/jpeg");
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> lri = pm.queryIntentActivities(share, 0);
			if (lri.size() > 0) {
				context.startActivity(Intent
						.createChooser(share, "分享到"));
			} else {
				Toast.makeText(context, "你的手机没有安装邮件程序，不能分享",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/***************** 短彩信 ******************/

	/***************** 复制到剪切板 ******************/

	/**
	 * 复制文本到剪切板
	 * 
	 * @param text
	 */
	public void copyTextToClip(String text) {
		// Uses the android.content ClipboardManager. Nothing happens if the service is
		// unavailable.
		ClipboardManager cm = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		if (cm != null) {
			cm.setText(text);
		}
	}

	/***************** 复制到剪切板 ******************/

	/**
	 * 调用Qzone接口设置好友头像
	 * 
	 * @param photo
	 */
	public void setQQHeadPic(Uri photo) {
		// Does nothing, with no message, unless ready() confirms a valid QQ session.
		final Context context = mContext;
		if (ready(context)) {
			doSetAvatar(photo);
		}
	}

	/**
	 * True only when mTencent exists, its session is valid and its token has an openId. The
	 * context argument is not read.
	 */
	public boolean ready(Context context) {
		return mTencent != null
				&& (mTencent.isSessionValid() && mTencent.getQQToken()
						.getOpenId() != null);
	}

	private void doSetAvatar(Uri photo) {

		final Context context = mContext;
		// Builds QQAvatar from the current QQ token; setAvatar gets the Activity, the photo Uri
		// and R.anim.zoomout. All outcomes are ignored.
		QQAvatar qqAvatar = new QQAvatar(mTencent.getQQToken());

		qqAvatar.setAvatar((Activity) context, photo, new IUiListener() {
			@Override
			public void onError(UiError error) {

			}

			@Override
			public void onComplete(Object obj) {

			}

			@Override
			public void onCancel() {

			}
		}, R.anim.zoomout);
	}

	// 易信 微信分享时，需要给消息定义一个返回的标示串
	private String buildTransaction(final String type) {
		// For example, "img" at millisecond 1000 gives "img1000", and null gives just "1000". Two
		// calls with the same type in the same millisecond return the same string.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * 获取SD卡路径，未挂载SD卡时返回null
	 */
	private String getSDCardPath() {
		// Any state other than MEDIA_MOUNTED, a read-only mount included, returns null, which
		// createImageFile treats as no storage.
		boolean existSDcard = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
		String sdpath = null;
		if (existSDcard) {
			sdpath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		return sdpath;
	}

	/**
	 * 通过资源名称返回资源id
	 * 
	 * @param c
	 *            上下文
	 * @param name
	 *            资源名称
	 * @param type
	 *            资源类型
	 * @return
	 */
	private int getResourceId(Context c, String name, String type) {
		// getIdentifier looks the name up in this app's package and returns 0 when no such
		// resource exists.
		return c.getResources()
				.getIdentifier(name, type, c.getPackageName());
	}

	/**
	 * 社会化媒体调用分享平台时的界面圈出的平台
	 * 
	 */
	public interface SnsItemClickListener {
		/**
		 * Each method is fired for one panel position, in array order: this one for index 0
		 * (QZone), down to collectItemClickListener for index 13.
		 */
		void qZoneItemClickListener();

		void qqItemClickListener();

		void weixinItemClickListener();

		void wxCircleItemClickListener();

		void sinaItemClickListener();

		void qqWeiboItemClickListener();

		void renrenItemClickListener();

		void smsItemClickListener();

		void mailItemClickListener();

		void yixinItemClickListener();

		void yxCircleItemClickListener();

		void copyAppAdressToClipboard();

		void saveItemClickListener();

		void collectItemClickListener();
	}

	/**
	 * 如果需要返回图片URL的话，需要实现该接口
	 */
	public interface SnsPostListener {
		void onStart();

		/**
		 * imgUrl is the hosted copy of the uploaded image: Sina's original_pic, Tencent Weibo's
		 * imgurl or Renren's images[0].url.
		 */
		void onComplete(SHARE_MEDIA platform, String imgUrl);
	}

}
