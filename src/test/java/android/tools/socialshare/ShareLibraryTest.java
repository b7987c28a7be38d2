/*
 * Drives ShareHelper and its LoginHelper on a Robolectric activity, checking what each share
 * target logs, toasts, starts or reports to listeners. Every listener is a dynamic proxy from
 * `listener`, and each call it receives is appended to the `heard` list, so tests assert on the
 * exact order of callbacks. setUp calls Device.setUp, then builds a fresh activity, helper and
 * login helper before each test. Small factories build image and URL media, read recent log lines
 * by tag, locate the temporary JPEG directory and make Sina tokens with a chosen lifetime. The
 * nested @Implements classes replace SDK methods only in the tests whose @Config names them, so a
 * post or sign-in answers at once with a result the test picks.
 */
package android.tools.socialshare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Model.ShareMediaImage;
import Model.ShareMediaUrl;
import Model.ShareMediaWebpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.tools.socialshare.wxapi.WXEntryActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prirorio.camera.Device;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The share library's panel, shares and sign-ins through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareLibraryTest {

	/**
	 * Built through setup(), so it has been created, started and resumed before any helper touches
	 * it.
	 */
	private Activity act;
	private ShareHelper share;
	private LoginHelper login;
	/**
	 * Starts empty in every test because JUnit creates a new instance of the class for each test
	 * method.
	 */
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void setUp() {
		Device.setUp();
		act = Robolectric.buildActivity(Activity.class).setup().get();
		share = new ShareHelper(act);
		// Taken from the share helper rather than built on its own, so later sign-in checks go
		// through the helper the shares use.
		login = share.getLoginHelper();
	}

	/** A listener of any of the library's interfaces: notes each call (with two arguments if given). */
	@SuppressWarnings("unchecked")
	private <T> T listener(Class<T> type) {
		// The proxy implements only the one interface passed in, and returning null is enough for
		// its void callbacks.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			heard.add(m.getName() + (a != null && a.length == 2 ? " " + a[0] + " " + a[1] : ""));
			return null;
		});
	}

	/**
	 * The bitmap is 60x40 and filled with one colour, so the pixel checks at (30, 20) read its
	 * middle.
	 */
	private static ShareMediaImage image(int color) {
		ShareMediaImage sm = new ShareMediaImage();
		sm.setBm(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
		sm.getBm().eraseColor(color);
		sm.setTitle("标题");
		sm.setTextContent("文字");
		return sm;
	}

	private static ShareMediaUrl url() {
		ShareMediaUrl sm = new ShareMediaUrl();
		sm.setTargetUrl("http://share.example/t");
		sm.setImagUrl("http://share.example/p.png");
		return sm;
	}

	/**
	 * fromEnd 0 is the tag's latest message and 1 the one before it; the tag needs at least
	 * fromEnd + 1 entries or get throws IndexOutOfBoundsException.
	 */
	private static String log(String tag, int fromEnd) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1 - fromEnd).msg;
	}

	/**
	 * The directory the image shares write their JPEGs into; the regexes at 176 and 180 expect the
	 * files directly under it.
	 */
	private static File tmp() {
		return new File(Environment.getExternalStorageDirectory(), "exampleShareImageTmp");
	}

	/**
	 * parseAccessToken reads uid, access_token and expires_in from the Bundle. "600" gives a valid
	 * token and "-1" an expired one, as isOauthedFollowsTheKeptTokens relies on.
	 */
	private static Oauth2AccessToken token(String expiresIn) {
		Bundle b = new Bundle();
		b.putString("uid", "42");
		b.putString("access_token", "tk");
		b.putString("expires_in", expiresIn);
		return Oauth2AccessToken.parseAccessToken(b);
	}

	/**
	 * Opens the panel fourteen times and each time taps the view whose id equals the loop index, 0
	 * through 13. Each tap must close the bottom-aligned dialog and call exactly one listener
	 * method.
	 */
	@Test
	public void panelShowsFourteenTargetsAndRoutesEachTap() {
		share.setSnsItemClickListener(listener(ShareHelper.SnsItemClickListener.class));
		for (int i = 0; i < 14; i++) {
			share.showPanel();
			Dialog d = ShadowDialog.getLatestDialog();
			assertTrue(d.isShowing());
			assertEquals(Gravity.BOTTOM, d.getWindow().getAttributes().gravity);
			d.findViewById(i).performClick();
			assertFalse(d.isShowing());
		}
		// Position i of this list is the callback for the item with id i.
		assertEquals(Arrays.asList("qZoneItemClickListener", "qqItemClickListener", "weixinItemClickListener",
				"wxCircleItemClickListener", "sinaItemClickListener", "qqWeiboItemClickListener",
				"renrenItemClickListener", "smsItemClickListener", "mailItemClickListener", "yixinItemClickListener",
				"yxCircleItemClickListener", "copyAppAdressToClipboard", "saveItemClickListener",
				"collectItemClickListener"), heard);
	}

	@Test
	public void qqQZoneWeChatAndYixinGetTheMessages() {
		ShareMediaImage img = image(Color.RED);
		share.QQShareImage(img);
		// The image share writes the bitmap to a JPEG named by an integer that may be negative,
		// and the QQ log line records that path as imageLocalUrl.
		assertTrue(log("QQ", 0).matches("shareToQQ .*imageLocalUrl=" + tmp() + "/-?\\d+\\.jpg.*"));
		share.QQShareUrl(url());
		assertTrue(log("QQ", 0).contains("targetUrl=http://share.example/t"));
		share.QZoneShareImage(img);
		// The QZone call takes a list of image URLs, so the logged value is bracketed.
		assertTrue(log("QQ", 0).matches("shareToQzone .*imageUrl=\\[" + tmp() + "/-?\\d+\\.jpg\\].*"));
		share.QZoneShareUrl(url());
		assertTrue(log("QQ", 0).contains("imageUrl=[http://share.example/p.png]"));
		assertEquals(0, tmp().listFiles().length); // the client answered: temp JPEGs deleted

		assertTrue(share.weixinShareImage(true, img));
		assertTrue(share.weixinShareUrl(false, url(), img.getBm()));
		ShareMediaWebpage page = new ShareMediaWebpage();
		page.setUrl("http://share.example/w");
		assertTrue(share.weixinShareWebpage(true, page));
		// Index 2 is the first of the three sends: true chose scene=1, and both a thumbnail and
		// full image bytes came from the bitmap. Index 1 is the URL share, whose false chose scene
		// 0.
		assertTrue(log("WeChat", 2).matches(".*scene=1 .*thumbData=[1-9]\\d* bytes image .*imageData=[1-9]\\d* bytes"));
		assertTrue(log("WeChat", 1).matches(".*scene=0 .*thumbData=[1-9].* imageUrl=http://share.example/p.png .*"));
		assertTrue(log("WeChat", 0).matches("sendReq transaction=webpage\\d+ scene=1 .*webpageUrl=http://share.example/w"));
		// WeChat's answer comes to WXEntryActivity, which hands it on and closes
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, 0))
				.setup().get().isFinishing());

		assertTrue(share.yixinShareImage(false, img));
		assertTrue(share.yixinShareUrl(true, url(), null));
		// Counting back from the end, yixinShareImage(false, ...) is at index 1 with scene 0. The
		// URL share passed a null bitmap, so its thumbData is 0 bytes.
		assertTrue(log("Yixin", 1).matches(".*scene=0 .*thumbData=[1-9].*imageData=[1-9]\\d* bytes"));
		assertTrue(log("Yixin", 0).matches(".*scene=1 .*thumbData=0 bytes image imageUrl=http://share.example/p.png .*"));
		assertFalse(share.yixinShareImage(false, new ShareMediaImage())); // no picture: refused
	}

	/**
	 * Without the Sina shadows the sign-in fails, so the share stops at a toast and the post
	 * listener is never called.
	 */
	@Test
	public void sinaShareEndsAtTheSignInRefusal() {
		share.sinaWeiboShareImage(image(Color.RED), listener(ShareHelper.SnsPostListener.class));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
		assertTrue(heard.isEmpty());
	}

	@Test
	public void tencentWeiboFallsBackToWebSignInAndRenrenIsCancelled() {
		// Common.qqWeiboAppId is a placeholder: auth never starts, nothing happens
		share.qqWeiboShareImage(image(Color.RED), listener(ShareHelper.SnsPostListener.class));
		// No activity at all is started, neither the client app nor the web page.
		assertNull(shadowOf(act).getNextStartedActivity());
		// the web sign-in page: its redirect gives the token to the listener and keeps it
		TXWeiboAuthrize.setListener(listener(LoginHelper.QQWeiboLoginListener.class));
		TXWeiboAuthrize page = Robolectric.buildActivity(TXWeiboAuthrize.class).setup().get();
		// The page's WebView is the first child of the content frame.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://open.t.qq.com/cgi-bin/oauth2/authorize?"));
		// The token travels in the URL fragment, and the percent-encoded UTF-8 name arrives
		// decoded as the listener's second argument (checked at 225).
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				Common.qqWeiboRedictUrl + "#access_token=tk&expires_in=600&openid=o1&name=%E5%B0%8F%E6%98%8E");
		assertTrue(page.isFinishing());
		assertEquals(1, heard.size());
		assertTrue(heard.get(0).endsWith(" 小明"));
		assertTrue(login.isOauthed(SHARE_MEDIA.qqWeibo));
		assertEquals("小明", login.getLoginedUserNickname(SHARE_MEDIA.qqWeibo));
		// signed in: the post goes out and the unreachable server answers
		share.qqWeiboShareImage(image(Color.RED), null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败：没有腾讯微博服务器"));
		// Renren: sign-in cancelled, nothing posted
		heard.clear();
		// Recorded before the Renren share, so an equal count afterwards proves no toast was
		// shown.
		int toasts = ShadowToast.shownToastCount();
		share.renrenShareImage(image(Color.RED), listener(ShareHelper.SnsPostListener.class));
		assertTrue(heard.isEmpty());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void smsMailClipboardAndQQHeadPicture() throws Exception {
		share.smsShareImage(image(Color.RED));
		// No app resolves an ACTION_SEND for image/jpeg yet, so the helper only toasts.
		assertEquals("你的手机没有安装短信程序，不能分享", ShadowToast.getTextOfLatestToast());
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.example.send";
		app.activityInfo.name = "Send";
		// Registers one app for ACTION_SEND with type image/jpeg. The next share then starts an
		// intent that wraps the send intent in EXTRA_INTENT.
		shadowOf(act.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("image/jpeg"), app);
		share.smsShareImage(image(Color.RED));
		Intent sms = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("文字", sms.getStringExtra("sms_body"));
		File smsFile = new File(((Uri) sms.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Because >> binds tighter than &, this is 0xF0 & (pixel >> 16). Pure red 0xFFFF0000 gives
		// 0xFFFF and then 0xF0; only the top four red bits are compared, since JPEG compression
		// may shift the lower ones.
		assertEquals(0xF0, 0xF0 & BitmapFactory.decodeStream(new FileInputStream(smsFile)).getPixel(30, 20) >> 16);
		Device.pass(1000);
		share.mailShareImage(image(Color.BLUE));
		Intent mail = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("标题", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("文字", mail.getStringExtra(Intent.EXTRA_TEXT));
		File mailFile = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Blue is the low byte, so 0xFF0000FF & 0xF0 gives 0xF0.
		assertEquals(0xF0, 0xF0 & BitmapFactory.decodeStream(new FileInputStream(mailFile)).getPixel(30, 20));
		assertFalse(smsFile.exists()); // the earlier temp JPEG is cleared

		// Copies text to the system clipboard and reads it back.
		share.copyTextToClip("http://share.example/");
		assertEquals("http://share.example/",
				((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		share.setQQHeadPic(Uri.fromFile(mailFile)); // no QQ session: not set
		assertTrue(ShadowLog.getLogsForTag("QQ").isEmpty());
	}

	@Test
	public void loginHelperAnswersPerPlatform() {
		login.qqLoginin(listener(LoginHelper.QQLoginListener.class));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
		login.sinaLoginin(listener(LoginHelper.SinaLoginListener.class));
		login.renrenLoginin(listener(LoginHelper.RenrenLoginListener.class));
		login.qqweiboLoginin(listener(LoginHelper.QQWeiboLoginListener.class)); // placeholder id: no answer
		login.qqLoginout(listener(LoginHelper.QQLoginListener.class)); // no session: no answer
		AccessTokenKeeper.writeAccessToken(act, token("600"));
		login.isOauthed(SHARE_MEDIA.SinaWeibo);
		login.sinaLoginout(listener(LoginHelper.SinaLoginListener.class)); // no server: not signed out
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("注销失败"));
		// In order: qqLoginin's onError, sinaLoginin's onError, renrenLoginin's onCancel and
		// sinaLoginout's onError. The Tencent Weibo sign-in and the QQ sign-out add nothing.
		assertEquals(Arrays.asList("onError", "onError", "onCancel", "onError"), heard);
		heard.clear();
		// A saved ACCESS_TOKEN makes Tencent Weibo count as signed in, so the sign-out has
		// something to clear and reports success.
		Util.saveSharePersistent(act, "ACCESS_TOKEN", "tk");
		login.qqweiboLoginout(listener(LoginHelper.QQWeiboLoginListener.class));
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isOauthed(SHARE_MEDIA.qqWeibo));
		login.renrenLoginout(listener(LoginHelper.RenrenLoginListener.class));
		// user info: no server answers
		login.getQQUserInfo(new QQToken("id"), listener(LoginHelper.QQUserInfoListener.class));
		login.getSinaUserInfo(token("600"), listener(LoginHelper.SinaUserInfoListener.class));
		login.getRenrenUserInfo("42", listener(LoginHelper.RenrenUserInfoListener.class));
		login.getQQWeiboUserInfo(new WeiboToken(), listener(LoginHelper.QQWeiboInfoListener.class));
		// The QQ and Sina user-info listeners each get onCompete (spelled as in their interfaces)
		// with two null arguments; Renren and Tencent Weibo each get onError.
		assertEquals(Arrays.asList("onCompete null null", "onCompete null null", "onError", "onError", "onError",
				"onError"), heard);
	}

	@Test
	public void isOauthedFollowsTheKeptTokens() {
		// A negative lifetime gives a token that is already expired, so the kept token does not
		// count as a sign-in.
		AccessTokenKeeper.writeAccessToken(act, token("-1")); // expired
		assertFalse(login.isOauthed(SHARE_MEDIA.SinaWeibo));
		AccessTokenKeeper.writeAccessToken(act, token("600"));
		assertTrue(login.isOauthed(SHARE_MEDIA.SinaWeibo));
		AccessTokenKeeper.clear(act);
		assertFalse(login.isOauthed(SHARE_MEDIA.SinaWeibo));
		assertNull(login.getLoginedUserNickname(SHARE_MEDIA.SinaWeibo));
		assertFalse(login.isOauthed(SHARE_MEDIA.QQ) || login.isOauthed(SHARE_MEDIA.Renren));
		AccessTokenKeeper.writeAccessToken(act, token("600"));
		// With no context, isOauthed answers false even though a valid Sina token is kept.
		login.setContext(null);
		assertFalse(login.isOauthed(SHARE_MEDIA.SinaWeibo));
	}

	/**
	 * Plain files left in the temp directory are deleted when a new JPEG is made, but
	 * subdirectories stay. A missing bitmap or a removed external storage each end in the failure
	 * toast, with nothing sent to QQ.
	 */
	@Test
	public void createImageFileClearsOldFilesAndNeedsAnSdCard() throws Exception {
		File stale = new File(tmp(), "old.jpg");
		new File(tmp(), "keep").mkdirs();
		stale.createNewFile();
		share.mailShareImage(image(Color.RED));
		assertFalse(stale.exists());
		assertTrue(new File(tmp(), "keep").exists());
		share.mailShareImage(new ShareMediaImage()); // no bitmap
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		share.QQShareImage(image(Color.RED));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("QQ").isEmpty());
	}

	/** Tencent Weibo's network layer handing no result object to the post's callback. */
	@Implements(value = WeiboAPI.class, isInAndroidSdk = false)
	public static class NoResultQQWeibo {
		@Implementation
		protected void addPic(Context c, String text, String format, double lon, double lat, Bitmap pic,
				int sync, int compat, HttpCallback callback, Class<?> cls, int type) {
			// Calls back at once, within the post call, with no result object.
			callback.onResult(null);
		}

		@Implementation
		protected void addPicUrl(Context c, String text, String format, double lon, double lat, String pic,
				int sync, int compat, HttpCallback callback, Class<?> cls, int type) {
			callback.onResult(null);
		}
	}

	/**
	 * Instrumenting com.tencent.weibo.sdk lets the shadow replace methods of a class outside the
	 * Android SDK.
	 */
	@Test
	@Config(instrumentedPackages = "com.tencent.weibo.sdk", shadows = NoResultQQWeibo.class)
	public void tencentWeiboPostWithoutResultShowsTheFailure() {
		// The saved token and expiry make the helper treat Tencent Weibo as signed in, so the
		// posts go straight to the shadowed WeiboAPI.
		Util.saveSharePersistent(act, "ACCESS_TOKEN", "tk");
		Util.saveSharePersistent(act, "EXPIRES_IN", "600");
		share.qqWeiboShareImage(image(Color.RED), listener(ShareHelper.SnsPostListener.class));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		share.qqWeiboShareUrl(url());
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		// Three toasts in total: the in-progress toast and one failure for each of the two posts.
		assertEquals(3, ShadowToast.shownToastCount()); // "分享中..." and the two failures
		assertTrue(heard.isEmpty());
	}

	/** Sina as if signed in, with upload and user answers set by the test. */
	@Implements(value = SsoHandler.class, isInAndroidSdk = false)
	public static class SignedInSina {
		/**
		 * Static because Robolectric creates the shadow instances itself; each test step sets it
		 * before sharing, and SinaUpload reads it.
		 */
		static String upload;

		@Implementation
		protected void authorize(WeiboAuthListener l) {
			Bundle b = new Bundle();
			b.putString("uid", "42");
			b.putString("access_token", "tk");
			b.putString("expires_in", "600");
			l.onComplete(b);
		}
	}

	@Implements(value = StatusesAPI.class, isInAndroidSdk = false)
	public static class SinaUpload {
		@Implementation
		protected void upload(String text, Bitmap bm, String lat, String lon, RequestListener l) {
			// Answers with whatever string the test last stored, whatever text or bitmap was
			// passed.
			l.onComplete(SignedInSina.upload);
		}
	}

	@Implements(value = UsersAPI.class, isInAndroidSdk = false)
	public static class SinaUser {
		@Implementation
		protected void show(long uid, RequestListener l) {
			// Echoes the uid back with a fixed screen_name, which the helper keeps as the
			// signed-in nickname (checked at 399).
			l.onComplete("{\"id\":" + uid + ",\"screen_name\":\"微博用户\"}");
		}
	}

	@Test
	@Config(instrumentedPackages = "com.sina.weibo.sdk", shadows = { SignedInSina.class, SinaUpload.class,
			SinaUser.class })
	public void sinaUploadAnswerGivesOriginalPicAndNickname() {
		ShareHelper.SnsPostListener posted = listener(ShareHelper.SnsPostListener.class);
		// An answer with original_pic reaches the post listener as the platform plus that URL.
		SignedInSina.upload = "{\"created_at\":\"Tue May 31\",\"id\":7,\"original_pic\":\"http://ww1.example/a.jpg\"}";
		share.sinaWeiboShareImage(image(Color.RED), posted);
		assertEquals(Arrays.asList("onComplete SinaWeibo http://ww1.example/a.jpg"), heard);
		assertTrue(login.isOauthed(SHARE_MEDIA.SinaWeibo));
		assertEquals("微博用户", login.getLoginedUserNickname(SHARE_MEDIA.SinaWeibo));
		// another answer is shown as it is; a broken one is an error; neither reaches the listener
		SignedInSina.upload = "{\"error_code\":20019}";
		share.sinaWeiboShareImage(image(Color.RED), posted);
		// An answer without original_pic is toasted as the raw JSON text.
		assertEquals(SignedInSina.upload, ShadowToast.getTextOfLatestToast());
		// Cut-off JSON fails to parse and is shown as an error toast.
		SignedInSina.upload = "{\"created_at\":\"Tue\",\"original_pic\":";
		share.sinaWeiboShareImage(image(Color.RED), posted);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("错误："));
		// Only the first, successful post reached the listener.
		assertEquals(1, heard.size());
	}
}
