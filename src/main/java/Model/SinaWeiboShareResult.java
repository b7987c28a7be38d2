package Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON fields are ignored, so only original_pic is bound.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SinaWeiboShareResult {
	
	/** 原图地址 **/
	String original_pic;

	public String getOriginal_pic() {
		return original_pic;
	}

	public void setOriginal_pic(String original_pic) {
		this.original_pic = original_pic;
	}
	
}
