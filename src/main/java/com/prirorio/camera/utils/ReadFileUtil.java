/*
 * Lists sticker images stored under asset folders, loads images as bitmaps through Universal Image
 * Loader, and parses action items from a JSON asset. The listing for one asset directory is built
 * once per directory name and kept in FileNameListCache, so later calls for the same name skip the
 * asset scan. getData runs that listing on a worker thread and hands the result back through a
 * Handler. The bitmap loaders build asset URIs from an item's file names and decode synchronously
 * on the calling thread. JSON text is read whole by readJsonFile and then turned into ActionItem
 * objects by getActionItemFromJson.
 */
package com.prirorio.camera.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.prirorio.camera.R;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.model.PasteImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadFileUtil {
	/**
	 * Set only by the one-argument constructor; disPlayBitmap opens assets through it, so an
	 * instance made with the no-argument constructor leaves it null.
	 */
	private Context context;

	/**
	 * Receives the list built by getData, on the thread whose Looper backs getData's Handler.
	 */
	public interface OnGetPasteImageListener {
		void onGetPasteImage(List<PasteImage> list);
	}

	/**
	 * Created only by the one-argument constructor.
	 */
	public Utils utils;

	public ReadFileUtil() {

	}

	public ReadFileUtil(Context mcontext) {
		utils = new Utils();
		context = mcontext;
	}

	/**
	 * 获取assets中的文件名
	 * 
	 * @param context
	 * @param resDir
	 * @return
	 */
	public String[] getFileName(Context context, String resDir) {
		String[] fileNName = null;
		AssetManager am = context.getAssets();
		try {
			// Returns the bare names directly inside resDir, not full paths; on an IOException the
			// result stays null.
			fileNName = am.list(resDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fileNName;
	}

	/**
	 * 从assets文件夹中获取粘贴图片信息
	 * 
	 * @param resDir
	 * @param file
	 * @return pasteImage
	 */
	public PasteImage getPasteImageFromAsset(String resDir, String file) {
		PasteImage pasteImage = new PasteImage();
		pasteImage.setFileName(file);
		pasteImage.setParentFileName(resDir);
		return pasteImage;
	}

	public List<PasteImage> getPateImageListFromAsset(Context context,
			String resDir) {
		List<PasteImage> pasteImageList = new ArrayList<PasteImage>();

		// Results are cached per directory name, so a second call for the same resDir returns the
		// cached list without reading the assets again.
		if (FileNameListCache.getPasteImages(resDir) != null) {
			pasteImageList = FileNameListCache.getPasteImages(resDir);
		} else {
			String[] fileName = getFileName(context, resDir);

			// One row per top-level entry; rows for .png entries stay null, and the mode check
			// below relies on that.
			String[][] listFile = new String[fileName.length][];

			for (int i = 0; i < fileName.length; i++) {
				// 非png条目视为子文件夹，收集其中的文件
				if (!fileName[i].endsWith(".png")) {
					String[] fileNameStrings = getFileName(context, resDir
							+ File.separator + fileName[i]);
					listFile[i] = new String[fileNameStrings.length];
					for (int j = 0; j < fileNameStrings.length; j++) {
						// Each child name is prefixed with its folder, e.g. folder "cats" holding
						// "1.png" gives "cats/1.png", so stored file names are relative to resDir.
						fileNameStrings[j] = fileName[i] + File.separator
								+ fileNameStrings[j];
						listFile[i][j] = fileNameStrings[j];
					}

				}

			}

			// The mode is decided by the first entry alone. If it is a folder, entries are
			// flattened from the subfolders (top-level .png files are left out); otherwise every
			// top-level name is used as a file.
			if (listFile != null && listFile.length > 0 && listFile[0] != null) {
				// Example: entries ["a", "b.png"] fill listFile[0] with a's files, so only "a/..."
				// names are kept; entries ["b.png", "a"] leave listFile[0] null, so "b.png" and
				// "a" both become items.
				for (int i = 0; i < listFile.length; i++) {
					for (int j = 0; listFile[i] != null && j < listFile[i].length; j++) {
						PasteImage image = getPasteImageFromAsset(resDir,
								listFile[i][j]);
						pasteImageList.add(image);
					}
				}
				FileNameListCache.putPasteImageList(resDir, pasteImageList);
			} else {

				for (String file : fileName) {
					PasteImage image = getPasteImageFromAsset(resDir, file);
					pasteImageList.add(image);
				}
				FileNameListCache.putPasteImageList(resDir, pasteImageList);

			}

		}
		return pasteImageList;
	}

	/**
	 * 从asset中获取bitmap
	 * 
	 * @param pasteImage
	 * @return
	 */
	public Bitmap getBitmapFromAsset(PasteImage pasteImage) {
		// Decodes in RGB_565, which has no alpha and uses two bytes per pixel, and keeps the
		// result in the loader's memory cache but not on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(null).showImageOnFail(null)
				.cacheInMemory(true).cacheOnDisc(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		Bitmap bitmap;
		String uriString = getUri(pasteImage);
		// ImageCache is keyed by the URI from getUri, so a bitmap loaded once is reused by every
		// later call with the same parent and file name.
		if (ImageCache.get(uriString) != null) {
			bitmap = ImageCache.get(uriString);
		} else {
			// loadImageSync blocks the calling thread until decoding ends.
			bitmap = ImageLoader.getInstance().loadImageSync(uriString,
					options);
			ImageCache.put(uriString, bitmap);
		}

		return bitmap;
	}

	public Bitmap getActionBitmap(ActionItem actionItem) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(null).showImageOnFail(null)
				.cacheInMemory(true).cacheOnDisc(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		String uriString = "assets://data" + File.separator
				+ actionItem.getFullFile();
		return ImageLoader.getInstance().loadImageSync(uriString, options);
	}

	/**
	 * 组合图显示
	 * 
	 * @param actionItem
	 * @param part
	 * @return
	 */
	public Bitmap getActionBitmap(ActionItem actionItem, int part) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(null).showImageOnFail(null)
				.cacheInMemory(true).cacheOnDisc(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		String uriString = null;
		// part selects the asset: 0 the body file, 1 the head file, 2 the mengBan file; any other
		// value leaves uriString null and passes that to the loader.
		if (part == 0) {
			uriString = "assets://data" + File.separator
					+ actionItem.getBodyFile();
		} else if (part == 1) {
			uriString = "assets://data" + File.separator
					+ actionItem.getHeadFile();
		} else if (part == 2) {
			uriString = "assets://data" + File.separator
					+ actionItem.getMengBan();
		}
		return ImageLoader.getInstance().loadImageSync(uriString, options);

	}

	public String getUri(PasteImage pasteImage) {
		return "assets://" + pasteImage.getParentFileName()
				+ "/" + pasteImage.getFileName();
	}

	/**
	 * Same path as getUri without the scheme, in the form AssetManager.open accepts.
	 */
	public String getAssetPath(PasteImage pasteImage) {
		return pasteImage.getParentFileName() + "/"
				+ pasteImage.getFileName();
	}

	public String getUri(ActionItem item) {
		return "assets://data" + File.separator
				+ item.getFullFile();
	}

	/**
	 * Returns the largest power of two that keeps both halved dimensions above the request.
	 * Example: 1200x1600 with 300x400 requested gives halves 600 and 800; 600 > 300 and 800 > 400,
	 * so the size becomes 2, then 800/2 = 400 is not above 400 and the loop stops, so 2 is
	 * returned and the image decodes at 600x800. Images already within the request keep 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public void disPlayBitmap(String urlString, ImageView view) {

		InputStream is = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass only reads the dimensions into options and allocates no pixels.
			options.inJustDecodeBounds = true;
			is = context.getAssets().open(urlString);
			BitmapFactory.decodeStream(is, null, options);
			// Target is 300 wide by 400 high.
			options.inSampleSize = calculateInSampleSize(options, 300, 400);
			options.inJustDecodeBounds = false;
			// The first decode consumed the stream, so it is closed and reopened for the real
			// decode.
			is.close();
			is = context.getAssets().open(urlString);
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
			view.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes whichever stream is still open, including when opening or decoding threw.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public Bitmap getBitmapFromUri(String uriString) {
		// Unlike getBitmapFromAsset, this uses neither ImageCache nor the loader's memory cache,
		// so each call decodes again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(null).showImageOnFail(null)
				.cacheInMemory(false).cacheOnDisc(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		return ImageLoader.getInstance().loadImageSync(uriString,
				options);
	}

	public void getData(final Context context, final String category,
			final OnGetPasteImageListener onGetPasteImageListener) {
		// Created on the calling thread, so it binds to that thread's Looper; getData must be
		// called from a thread that has one, and the listener runs there.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				onGetPasteImageListener.onGetPasteImage((List<PasteImage>) msg.obj);
			}
		};
		// The asset scan runs off the calling thread; every call starts a new thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				List<PasteImage> pasteImageList = getPateImageListFromAsset(
						context, category);
				Message msg = Message.obtain();
				msg.obj = pasteImageList;
				handler.sendMessage(msg);
			}
		}).start();

	}

	public String getJsonDataFromAssets(String[] list) {
		String fileName = null;
		// Returns the first name ending in .json, prefixed with data/, e.g. ["a.png",
		// "items.json"] gives "data/items.json"; returns null when no name matches.
		for (int i = 0; i < list.length; i++) {
			if (list[i].endsWith(".json")) {
				fileName = "data" + File.separator + list[i];
				return fileName;
			}
		}
		return fileName;
	}

	/**
	 * 读取json文件
	 * 
	 * @param file
	 * @return
	 */
	public String readJsonFile(Context context, String file) {
		String str = "";
		InputStream in = null;
		try {
			in = context.getAssets().open(file);
			InputStreamReader inputRead = new InputStreamReader(in);
			BufferedReader bufferReader = new BufferedReader(inputRead);
			String line;
			// Lines are joined without line breaks, which JSON tolerates; on a read error the text
			// gathered so far, or an empty string, is returned.
			while ((line = bufferReader.readLine()) != null)
				str += line;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return str;
	}

	/**
	 * Expects a top-level object whose allItems array holds objects with angle, x and y as ints
	 * and bodyFile, fullFile, headFile and mengBan as strings.
	 */
	public List<ActionItem> getActionItemFromJson(String jsonString) {
		List<ActionItem> actionItemList = new ArrayList<ActionItem>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONArray jsonArray = jsonObject.getJSONArray("allItems");
			int count = jsonArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				ActionItem item = new ActionItem();
				item.setAngle(object.getInt("angle"));
				item.setBodyFile(object.getString("bodyFile"));
				item.setFullFile(object.getString("fullFile"));
				item.setHeadFile(object.getString("headFile"));
				item.setX(object.getInt("x"));
				item.setY(object.getInt("y"));
				item.setMengBan(object.getString("mengBan"));
				actionItemList.add(item);
			}
		} catch (JSONException e) {
			// A missing key or wrong type ends parsing; items added before it are kept and
			// returned.
			e.printStackTrace();
		}
		return actionItemList;
	}

}
