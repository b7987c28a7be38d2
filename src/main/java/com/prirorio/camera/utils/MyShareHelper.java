/*
 * Turns a tap on a share-panel view into one share action, built on a wrapped ShareHelper. A
 * single static instance is created or re-pointed at the caller's Context by getInstance, and
 * dropped by releaseSources. showPanel builds image payloads from one or two bitmaps and the text,
 * defines a handler per target, then dispatches on the clicked view's id. Saving writes the left
 * bitmap on a background thread and posts the result back through a Handler.
 */
package com.prirorio.camera.utils;

import Model.ShareMediaImage;
import Model.ShareMediaUrl;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.tools.socialshare.LoginHelper;
import android.tools.socialshare.SHARE_MEDIA;
import android.tools.socialshare.ShareHelper;
import android.view.View;
import android.widget.Toast;

import com.prirorio.camera.R;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.auth.QQToken;

/**
 * 分享到社交平台辅助类，把点击对应Item时的分享操作统一起来。
 * 
 */

public class MyShareHelper{

	private Context mContext;

	/**
	 * Created once with the instance; init and setContextNull keep its Context equal to mContext.
	 */
	private ShareHelper shareHelper;

	/**
	 * As a static field it keeps mContext reachable until releaseSources clears it.
	 */
	private static MyShareHelper myShareHelper;
	
	private static final String appAdress="http://share.example/";

	public interface ShareToServerListener {
		abstract public void onStart();

		abstract public void onComplete(String response);

		abstract public void onError();
	}

	public ShareHelper getShareHelper() {

		return this.shareHelper;
	}

	public LoginHelper getLoginHelper() {
		return shareHelper.getLoginHelper();
	}

	public SsoHandler getSinaSsoHandler() {
		return shareHelper.getLoginHelper().getmSsoHandler();
	}

	/**
	 * The first call builds the helper with this context. Later calls rebind it through init, so
	 * it always works against the most recent caller's Context.
	 */
	public static MyShareHelper getInstance(Context context) {

		if (myShareHelper == null) {

			myShareHelper = new MyShareHelper(context);
		} else {

			myShareHelper.init(context);
		}
		return myShareHelper;
	}

	private void init(Context context){
		
		// Both this helper and the ShareHelper switch only when a different Context is passed.
		if(!context.equals(this.mContext)){
			
			this.mContext=context;
			this.shareHelper.setContext(mContext);
		}
		
	}
	
	
	/**
	 * Clears the Context on both objects before dropping the instance, so the next getInstance
	 * builds a fresh ShareHelper.
	 */
	public static void releaseSources(){
		if(myShareHelper!=null){
			myShareHelper.setContextNull();
			myShareHelper=null;
		}
	}
	
	private void setContextNull(){
		this.mContext=null;
		this.shareHelper.setContext(null);
	}
	
	
	private MyShareHelper(Context context) {
		this.mContext=context;
		shareHelper = new ShareHelper(this.mContext);
	}

	/**
	 * isHead true maps to shareType -1, and false maps to 1.
	 */
	public void showPanel(final Bitmap bm_left,final Bitmap bm_right,final int cardId,final String content,boolean isHead,View v) {
		if(isHead){
			showPanel(bm_left, bm_right, cardId, content, -1,v);
		}else{
			showPanel(bm_left, bm_right, cardId, content, 1,v);
		}
	}

	/**
	 * @param bm_left - the bitmap at the left side
	 * @param bm_right -the bitmap at the right side,if null,it will be ignore.
	 * @param cardId - card id
	 * @param content - the content to show in sns app.
	 */
	public void showPanel(final Bitmap bm_left,final Bitmap bm_right,final int cardId,final String content,int shareType,View v) {
		ShareMediaUrl sm=new ShareMediaUrl();
		sm.setAppName("锋绘");
		sm.setTextContent(content);
		sm.setTitle("来自锋绘的分享");
		// Made fresh on every call, so text suffixes added by a handler never pile up across
		// calls.
		final ShareMediaImage smi = new ShareMediaImage();
		smi.setBm(bm_left);
		smi.setAppName("锋绘");
		smi.setTextContent(content);
		smi.setTargetUrl(appAdress);
		smi.setTitle("来自锋绘的分享");
		
		ShareHelper.SnsItemClickListener snsItemClickListener=new ShareHelper.SnsItemClickListener() {
			
			@Override
			public void yxCircleItemClickListener() {
				// True sends to the circle/timeline variant and false to a direct chat; the same
				// flag scheme serves the Yixin and Weixin handlers.
				boolean isShareFriendsCircle=true;
				// With a right bitmap the two are merged by Util.add2Bitmap; otherwise the left
				// one is sent alone.
				if(bm_right!=null){
					smi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					smi.setBm(bm_left);
				}
				shareHelper.yixinShareImage(isShareFriendsCircle,smi);
			}
			
			@Override
			public void yixinItemClickListener() {
				boolean isShareFriendsCircle=false;
				if(bm_right!=null){
					smi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					smi.setBm(bm_left);
				}
				shareHelper.yixinShareImage(isShareFriendsCircle,smi);
			}
			
			@Override
			public void weixinItemClickListener() {
				boolean isShareFriendsCircle=false;
				if(bm_right!=null){
					smi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					smi.setBm(bm_left);
				}
				shareHelper.weixinShareImage(isShareFriendsCircle, smi);
			}
			
			@Override
			public void wxCircleItemClickListener() {
				boolean isShareFriendsCircle=true;
				if(bm_right!=null){
					smi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					smi.setBm(bm_left);
				}
				shareHelper.weixinShareImage(isShareFriendsCircle, smi);
			}
			
			@Override
			public void smsItemClickListener() {
				 // Turns the left bitmap into a Uri. If ShareHelper is ready, the head picture is
				 // set now. Otherwise a QQ login runs first and onCompete sets it through the
				 // then-current singleton.
				 Context context=mContext;
						Uri uri = SDCardUtil.getBmUri(bm_left,
								context);
						if (shareHelper.ready(
								context)) {
							if (uri != null) {
								// 分享个性头像要检查是否登陆了QQ账号！
								shareHelper.setQQHeadPic(uri);
							}
						} else {
							getInstance(context).getLoginHelper().qqLoginin(
											new LoginHelper.QQLoginListener() {
												@Override
												public void onError() {
												}

												@Override
												public void onCompete(QQToken mToken) {
													if (uri != null) {
														// 分享个性头像要检查是否登陆了QQ账号！
														getInstance(context).getShareHelper().setQQHeadPic(
																uri);
													}
												}

												@Override
												public void onCancel() {

												}
											});
						
				}

			}
			
			@Override
			public void sinaItemClickListener() {
				smi.setTextContent(content+"@SampleStudio");
				
				shareHelper.sinaWeiboShareImage(smi,new ShareHelper.SnsPostListener() {
					
					@Override
					public void onStart() {
						
						
					}
					
					@Override
					public void onComplete(SHARE_MEDIA platform, String imageUrl) {
						
					}
				});
				
				
			}
			
			@Override
			public void renrenItemClickListener() {
				Context context=mContext;
				// Renren sharing is skipped once releaseSources has nulled the context.
				if(context!=null){
					smi.setTextContent(content+"@SAMPLESTUDIO(100000000) ");
				    shareHelper.renrenShareImage(smi, new ShareHelper.SnsPostListener() {
					
					@Override
					public void onStart() {
						
						
					}
					
					@Override
					public void onComplete(SHARE_MEDIA platform, String imageUrl) {
						}
					});
				}
				
			}
			
			@Override
			public void qZoneItemClickListener() {
				// QQ and QZone get a separate payload with only title, app name and bitmap,
				// without the text or target URL.
				ShareMediaImage qqSmi = new ShareMediaImage();
				qqSmi.setTitle("来自锋绘的分享");
				qqSmi.setAppName("锋绘");
				
				if(bm_right!=null){
					qqSmi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					qqSmi.setBm(bm_left);
				}
				
				shareHelper.QQShareImage(qqSmi);
			}
			
			@Override
			public void qqWeiboItemClickListener() {
				smi.setTextContent(content+"@SampleStudio");
				// Passes no post listener, so no progress or completion is reported here.
				shareHelper.qqWeiboShareImage(smi,null);
			
				
			}

			@Override
			public void qqItemClickListener() {
				ShareMediaImage qqSmi = new ShareMediaImage();
				qqSmi.setTitle("来自锋绘的分享");
				qqSmi.setAppName("锋绘");
				
				if(bm_right!=null){
					qqSmi.setBm(Util.add2Bitmap(bm_left, bm_right));
				}else{
					qqSmi.setBm(bm_left);
				}
				
				shareHelper.QQShareImage(qqSmi);
			}

			@Override
			public void copyAppAdressToClipboard() {
			
				
			}

			@Override
			public void collectItemClickListener() {
				
				
			}

			@Override
			public void saveItemClickListener() {
				Context context=mContext;
	    		
	    		// Created on the calling thread, which must have a Looper, so the result toast and
	    		// dialog dismissal run back there.
	    		final Handler handler=new Handler();
	    		
	        	final AlertDialog alertDialog=Utils.createProcessingDialog(context);
	        	alertDialog.show();
	        	
	        	new Thread(new Runnable() {

					@Override
					public void run() {
						final boolean result;
						// Runs off the calling thread and saves only the left bitmap, even when a
						// right one was given.
						result = SDCardUtil.SaveBmToFile(bm_left, context);
						handler.post(new Runnable() {

							@Override
							public void run() {
								if (result) {
									Toast.makeText(context, "成功保存到图库！", Toast.LENGTH_LONG)
											.show();
								} else {
									Toast.makeText(context, "保存到图库失败", Toast.LENGTH_LONG).show();
								}
								if (alertDialog != null && alertDialog.isShowing()) {
									alertDialog.dismiss();
								}
							}
						});
					}
				}).start();
			}

			@Override
			public void mailItemClickListener() {
				shareHelper.mailShareImage(smi);
				
			}
		};
		// Only five view ids are wired, and share_qq runs the QZone handler. Any other id does
		// nothing.
		switch(v.getId()){
		
		case R.id.share_qq:
			snsItemClickListener.qZoneItemClickListener();
			break;
		case R.id.share_weixin:
			snsItemClickListener.weixinItemClickListener();
			break;
		case R.id.share_firends:
			snsItemClickListener.wxCircleItemClickListener();
			break;
		case R.id.share_xinlang:
			snsItemClickListener.sinaItemClickListener();
			break;
		case R.id.share_save:
			snsItemClickListener.saveItemClickListener();
			break;
		
		}
	}

	
	
	private static void uploadShareToServer(Bitmap bm,String content, int cardId,
			final SHARE_MEDIA platform, final String imageUrl,final Context context,final MyShareHelper.ShareToServerListener listener){
		
	}
	
}
