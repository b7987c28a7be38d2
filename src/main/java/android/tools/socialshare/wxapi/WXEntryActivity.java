package android.tools.socialshare.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.tools.socialshare.ShareHelper;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页面：WeChat starts it with its answer, which goes through ShareHelper.api; the page
 * then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// api is set by the ShareHelper constructor; without one nothing can read the answer.
		if (ShareHelper.api == null) {
			finish();
			return;
		}
		ShareHelper.api.handleIntent(getIntent(), this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		finish();
	}

}
