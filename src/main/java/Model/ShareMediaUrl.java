package Model;

/**
 * A link to share: title, text, target URL and the address of its picture.
 */
public class ShareMediaUrl {

	/** App名称 **/
	String appName;
	/** 分享的文字 **/
	String textContent;
	/** 分享的标题 **/
	String title;
	/** 点击后打开的地址 **/
	String targetUrl;
	/** 图片地址 **/
	String imagUrl;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getImagUrl() {
		return imagUrl;
	}

	public void setImagUrl(String imagUrl) {
		this.imagUrl = imagUrl;
	}

}
