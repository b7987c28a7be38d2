package Model;

import android.graphics.Bitmap;

/**
 * A web page to share: its address, title, description and an optional thumbnail.
 */
public class ShareMediaWebpage {

	/** 网页地址 **/
	String url;
	/** 标题 **/
	String title;
	/** 描述 **/
	String description;
	/** 缩略图，可为null **/
	Bitmap thumb;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Bitmap getThumb() {
		return thumb;
	}

	public void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}

}
