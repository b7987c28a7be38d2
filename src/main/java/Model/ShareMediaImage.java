package Model;

import android.graphics.Bitmap;

/**
 * An image to share: the bitmap with the title, text, target URL and app name sent beside it.
 */
public class ShareMediaImage {

	/** 分享的图片 **/
	Bitmap bm;
	/** App名称 **/
	String appName;
	/** 分享的文字 **/
	String textContent;
	/** 点击后打开的地址 **/
	String targetUrl;
	/** 分享的标题 **/
	String title;

	public Bitmap getBm() {
		return bm;
	}

	public void setBm(Bitmap bm) {
		this.bm = bm;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
