/*
 * Lets the user pick a paste-on image from six categories and returns the choice to the calling
 * activity as a result. onCreate builds one PasteImageFragment per entry of category and shows
 * them in a ViewPager. The inner ViewPagerAdapter supplies the pages, listens for page changes and
 * handles clicks on the six tab labels, so that swiping and tapping both keep one label
 * highlighted and one underline visible. The tv and line_view arrays, the fragment list and
 * category all share the page position as their index, so they must stay the same length and
 * order. The back overloads put the chosen image into a result intent and finish the activity.
 */
package com.prirorio.camera;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirorio.camera.fragments.PasteImageFragment;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.model.PasteImage;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.utils.Utils;
import com.prirorio.camera.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TieTuActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView titleImage;
	private MyGridView shenma_grid;
	private ViewPager viewPager;
	private HorizontalScrollView scrollView;
	private PasteImageFragment pasteImgeFragment;
	/**
	 * Filled once in onCreate in category order; getItem and getCount read it, so list index
	 * equals page position.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private ViewPagerAdapter viewPagerAdapter;
	/**
	 * Tab labels and the underline views below them, indexed by page position; onPageSelected
	 * indexes both with the raw position, so their size must equal the page count.
	 */
	private TextView[] tv = new TextView[6];
	private View[] line_view = new View[6];
	/**
	 * Position of the previously selected page, compared in onPageSelected to choose the scroll
	 * direction of the tab strip.
	 */
	private int last = 0;

	/**
	 * The order of these strings sets the page order; each one becomes the "category" argument of
	 * one fragment.
	 */
	public static String[] category = { "data", "biaoqing", "dongman",
			"shenghuo", "xiangkuang", "yishuzi" };
	private AlertDialog loadingDialog;

	private ReadFileUtil readFileUtil;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tietu_activity);
		// initView must run first: it fills tv, and the listener loop below would throw on null
		// entries otherwise.
		initView();
		titleImage.setOnClickListener(this);
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < category.length; i++) {
			fragmentList.add(getNewIntance(category[i]));
		}
		viewPagerAdapter = new ViewPagerAdapter(fm);
		viewPager.setAdapter(viewPagerAdapter);
		// The same adapter object serves pages and receives page-change events, so it can recolor
		// tabs as the user swipes.
		viewPager.setOnPageChangeListener(viewPagerAdapter);
		for (int i = 0; i < tv.length; i++) {
			tv[i].setOnClickListener(viewPagerAdapter);
		}

	}

	private void initView() {
		titleImage = (ImageView) findViewById(R.id.title_back);
		scrollView = (HorizontalScrollView) findViewById(R.id.secondTile_scroll);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tv[0] = (TextView) findViewById(R.id.renwu);
		// Tab 0 starts highlighted with its underline shown, matching page 0, the pager's first
		// page.
		tv[0].setTextColor(getResources().getColor(R.color.titletextColor));
		tv[1] = (TextView) findViewById(R.id.biaoqing);
		tv[2] = (TextView) findViewById(R.id.dongman);
		tv[3] = (TextView) findViewById(R.id.shenghuo);
		tv[4] = (TextView) findViewById(R.id.xiangkuang);
		tv[5] = (TextView) findViewById(R.id.yishuzi);

		line_view[0] = findViewById(R.id.view_renwu);
		line_view[0].setVisibility(View.VISIBLE);
		line_view[1] = findViewById(R.id.view_biaoqing);
		line_view[2] = findViewById(R.id.view_dongman);
		line_view[3] = findViewById(R.id.view_shenghuo);
		line_view[4] = findViewById(R.id.view_xiangkuang);
		line_view[5] = findViewById(R.id.view_yishuzi);
	}

	class ViewPagerAdapter extends FragmentPagerAdapter implements
			ViewPager.OnPageChangeListener, View.OnClickListener {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns fragments built ahead of time rather than creating a new one per call.
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Every label is reset to the inactive color before the caller highlights exactly one.
		 */
		public void reSetTextView() {
			for (TextView tv : tv) {
				tv.setTextColor(getResources().getColor(
						R.color.titletextColor1));
			}
		}

		public void reSetLineView() {
			for (View view : line_view) {
				view.setVisibility(View.GONE);
			}
		}

		public int getColor(int res_id) {
			return getResources().getColor(res_id);
		}

		@Override
		public void onPageSelected(int position) {
			reSetTextView();
			reSetLineView();
			tv[position].setTextColor(getColor(R.color.titletextColor));
			line_view[position].setVisibility(View.VISIBLE);
			// Moving to the same or a higher index scrolls the strip right by the width of the
			// newly selected label; a lower index scrolls left. Example: last is 2, the user
			// swipes to 3, and label 3 is 120 px wide, so the strip scrolls by +120 and last
			// becomes 3.
			if (last <= position) {
				scrollView.smoothScrollBy(tv[position].getWidth(), 0);
				last = position;
			} else {
				scrollView.smoothScrollBy(-tv[position].getWidth(), 0);
				last = position;
			}
		}

		@Override
		public void onClick(View v) {
			// Maps each label id to its page index 0 to 5, switches the pager and highlights that
			// tab directly; unknown ids do nothing.
			switch (v.getId()) {
			case R.id.renwu:
				viewPager.setCurrentItem(0);
				reSetTextView();
				reSetLineView();
				tv[0].setTextColor(getColor(R.color.titletextColor));
				line_view[0].setVisibility(View.VISIBLE);
				break;
			case R.id.biaoqing:
				viewPager.setCurrentItem(1);
				reSetTextView();
				reSetLineView();
				tv[1].setTextColor(getColor(R.color.titletextColor));
				line_view[1].setVisibility(View.VISIBLE);
				break;
			case R.id.dongman:
				viewPager.setCurrentItem(2);
				reSetTextView();
				reSetLineView();
				tv[2].setTextColor(getColor(R.color.titletextColor));
				line_view[2].setVisibility(View.VISIBLE);
				break;
			case R.id.shenghuo:
				viewPager.setCurrentItem(3);
				reSetTextView();
				reSetLineView();
				tv[3].setTextColor(getColor(R.color.titletextColor));
				line_view[3].setVisibility(View.VISIBLE);
				break;
			case R.id.xiangkuang:
				viewPager.setCurrentItem(4);
				reSetTextView();
				reSetLineView();
				tv[4].setTextColor(getColor(R.color.titletextColor));
				line_view[4].setVisibility(View.VISIBLE);
				break;
			case R.id.yishuzi:
				viewPager.setCurrentItem(5);
				reSetTextView();
				reSetLineView();
				tv[5].setTextColor(getColor(R.color.titletextColor));
				line_view[5].setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}

		}

	}

	private void showDialog() {
		// The dialog is created only on the first call and reused afterwards.
		if (loadingDialog == null)
			loadingDialog = Utils.createProcessingDialog(this);
		loadingDialog.show();

	}

	/**
	 * Frame (xiangkuang) images resolve through getAssetPath and all others through getUri. The result
	 * always carries "isXiangKuang" and "uri" before the activity closes.
	 */
	public void back(PasteImage pasteImage, boolean isXiangKuang) {
		Intent intent = new Intent();
		// A fresh local instance is used here; the readFileUtil field is not touched.
		ReadFileUtil readFileUtil = new ReadFileUtil();
		String uri;
		if (isXiangKuang) {
			uri = readFileUtil.getAssetPath(pasteImage);
		} else {
			uri = readFileUtil.getUri(pasteImage);
		}
		intent.putExtra("isXiangKuang", isXiangKuang);
		intent.putExtra("uri", uri);
		// setResult must come before finish so the caller receives RESULT_OK together with these
		// extras.
		setResult(RESULT_OK, intent);
		this.finish();

	}

	/**
	 * Always resolves the image through getUri, whatever isXiangKuang is, and adds "renwu" set to
	 * true plus the item position so the caller can tell this result from the PasteImage one.
	 */
	public void back(ActionItem actionItem, boolean isXiangKuang, int position) {
		ReadFileUtil readFileUtil = new ReadFileUtil();
		String uri = readFileUtil.getUri(actionItem);
		Intent intent = new Intent();
		intent.putExtra("isXiangKuang", isXiangKuang);
		intent.putExtra("uri", uri);
		intent.putExtra("renwu", true);
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Builds a fragment whose only argument is the category string; it also stores it in
	 * pasteImgeFragment, so after onCreate that field holds the fragment for the last category.
	 */
	public PasteImageFragment getNewIntance(String category) {
		pasteImgeFragment = new PasteImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("category", category);
		pasteImgeFragment.setArguments(bundle);

		return pasteImgeFragment;
	}

}
