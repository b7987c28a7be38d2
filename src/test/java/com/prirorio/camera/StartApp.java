/*
 * Starts MainActivity the way a launcher does, on the two-camera Device set-up, then prints the
 * visible controls of the camera dialog and writes a snapshot of it as a PNG. Nothing is asserted,
 * so the test fails only if set-up, lookup or writing throws. print walks the view tree depth
 * first, adding two spaces of indent per level, and uses safeName to turn ids into resource names.
 */
package com.prirorio.camera;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android does (the launcher Activity), on a device with a back and a front
 * camera, prints the camera dialog's controls and writes a screenshot to target/start-screen.png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.JpegCamera.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Device.setUp();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets posted work run so that the dialog fragment tagged "df" exists before it is looked
		// up.
		Device.pass(600);
		DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df");
		View root = dialog.getDialog().getWindow().getDecorView();
		System.out.println("Camera dialog of " + activity.getClass().getSimpleName() + " is up; camera open: "
				+ (com.prirorio.camera.utils.CameraInterface.getInstance().getCameraDevice() != null));
		print(root, "");
		File png = new File("target/start-screen.png");
		Device.writePng(Device.snapshot(root), png);
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void print(View v, String indent) {
		// An invisible view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Ids of zero or below, NO_ID among them, get no name.
		String id = v.getId() > 0 ? safeName(v) : "";
		// Only views that have an id or show text are printed, but their children are still
		// visited either way.
		if (!id.isEmpty() || v instanceof TextView) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + id
					+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
					+ (v.isClickable() ? " [clickable]" : ""));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String safeName(View v) {
		try {
			// Ids created at runtime have no resource entry and throw, so "#" plus the number is
			// shown instead.
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return "#" + v.getId();
		}
	}
}
