/*
 * Static helpers for progress dialogs, installed-package checks, manifest metadata, resource
 * prefixes and dialog text sizes, plus one loading dialog held per instance. showDialog creates
 * that dialog lazily and dissmissLoadingDialog drops it after dismissing, so the next showDialog
 * builds a fresh one.
 */
package com.prirorio.camera.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.prirorio.camera.R;
import com.prirorio.camera.view.DefineProgressDialog;

import java.util.List;

public class Utils {
	/**
	 * Non-null only between showDialog and a dismiss of a showing dialog.
	 */
	private AlertDialog loadingDialog;


	public static AlertDialog createProcessingDialog(Context ctx) {
		// ctx must be an Activity, or the cast throws; the loop climbs to the topmost parent so an
		// embedded child activity's dialog attaches to the outer window.
		Activity activity = (Activity) ctx;
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		DefineProgressDialog pd = new DefineProgressDialog(activity);
		pd.setCancelable(true);// false设置用户不能按返回键图片才会一直转
		return pd;
	}

	

	public static boolean hasFlashPlayer(Context ctx) {
		// Scans every installed package for an exact package-name match.
		List<PackageInfo> apkPacks = ctx.getPackageManager()
				.getInstalledPackages(PackageManager.GET_SERVICES);
		for (PackageInfo apkPack : apkPacks) {
			if ("com.adobe.flashplayer".equals(apkPack.packageName)) {
				return true;
			}
		}

		return false;
	}

	public static String getResQianZui(boolean fromAssets) {
		return fromAssets ? "assets://" : "file://"
				+ SDCardUtil.getPackageFolder() + "/";

	}

	/**
	 * 设置对话框文字大小
	 * 
	 * @param dialog
	 * @param context
	 */
	public static void setAlertDialog(Dialog dialog, Context context) {
		try {
			if (dialog == null || context == null) {
				return;
			}
			TextView message = (TextView) dialog
					.findViewById(android.R.id.message);
			// Buttons are resized only when the dialog has a standard message view;
			// setTextSize(float) also uses sp, so all four views share the integer resource size.
			if(message!=null){
				int msgSize = context.getResources().getInteger(
						R.integer.alertdialog_textsize);
				message.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
				TextView button = (TextView) dialog
						.findViewById(android.R.id.button1);
				if (button != null) {
					button.setTextSize(msgSize);
				}
				button = (TextView) dialog.findViewById(android.R.id.button2);
				if (button != null) {
					button.setTextSize(msgSize);
				}
				button = (TextView) dialog.findViewById(android.R.id.button3);
				if (button != null) {
					button.setTextSize(msgSize);
				}
			}
			
		} catch (Exception e) {
			// Any failure, such as a found view that is not a TextView, is logged and swallowed,
			// so earlier size changes may remain.
			e.printStackTrace();
			
		}
	}

	public static String getChannelCode(Context context) {
		// Reads the manifest meta-data value and falls back to the fixed default when it is
		// absent.
		String channel = getMetaData(context, "UMENG_CHANNEL");
		if (channel == null) {
			channel = "C_000";// 默认渠道号
		}
		return channel;
	}

	/***
	 * 拿MetaData
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	private static String getMetaData(Context context, String key) {
		String channel = null;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// When the application has no meta-data bundle this throws, and the catch below turns
			// that into a null result.
			Object obj = info.metaData.get(key);
			if (obj != null) {
				channel = obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	public void showDialog(Context context) {
		// The dialog is reused while it exists, so a different context passed later is ignored
		// until it is dismissed.
		if (loadingDialog == null) {
			loadingDialog = createProcessingDialog(context);
		}
		loadingDialog.show();
	}

	public void dissmissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// Cleared so the next showDialog builds a new dialog; a dialog that is not showing
			// keeps its reference.
			loadingDialog = null;
		}

	}

	
}
