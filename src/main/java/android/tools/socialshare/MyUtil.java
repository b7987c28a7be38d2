package android.tools.socialshare;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 工具类
 */
public class MyUtil {

	/**
	 * Bitmap转为PNG字节数组
	 * 
	 * @param bmp
	 *            图片
	 * @param needRecycle
	 *            转换后是否回收图片
	 * @return PNG格式的字节
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
