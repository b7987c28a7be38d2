// Stand-in for the Sina Weibo SDK (StatusList); a local parser, it reaches no Weibo server.
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A list of statuses as a Weibo answer gives it: {"statuses":[...],"total_number":n}. */
public class StatusList {

	public ArrayList<JSONObject> statusList = new ArrayList<JSONObject>();
	public int total_number;

	/** null when the text is empty or not such JSON. */
	public static StatusList parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			StatusList list = new StatusList();
			list.total_number = obj.optInt("total_number", 0);
			JSONArray statuses = obj.optJSONArray("statuses");
			if (statuses != null) {
				for (int i = 0; i < statuses.length(); i++) {
					JSONObject status = statuses.optJSONObject(i);
					if (status != null) {
						list.statusList.add(status);
					}
				}
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
