package android.tools.socialshare;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON帮助类（Jackson）
 */
public class JSonHelper {

	private static final ObjectMapper mapper = new ObjectMapper();

	/**
	 * 把JSON字符串转为对象
	 * 
	 * @param clazz
	 *            对象的类
	 * @param json
	 *            JSON字符串
	 * @throws JsonParseException
	 *             不是合法的JSON
	 * @throws JsonMappingException
	 *             JSON与类的属性对不上
	 */
	public static <T> T DeserializeJsonToObject(Class<T> clazz, String json)
			throws JsonParseException, JsonMappingException, IOException {
		return mapper.readValue(json, clazz);
	}

}
