package Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON fields are ignored, so only imgurl is bound.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class QQWeiboShareResult {

	/** 图片地址 **/
	String imgurl;

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

}
