package com.prirorio.camera.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.prirorio.camera.R;

/**
 * The "working" dialog shown while a filter is computed: a spinner and a word (dialog_processing).
 */
public class DefineProgressDialog extends AlertDialog {

	public DefineProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_processing);
	}
}
