// Stand-in for the Tencent QQ/QZone SDK (IUiListener); it reaches no QQ client or server.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
