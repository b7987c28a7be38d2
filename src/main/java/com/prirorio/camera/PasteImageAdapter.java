/*
 * Grid adapter that shows PasteImage entries three to a row. Each tile is sized from the screen
 * width and loaded through Universal Image Loader from a Uri built by ReadFileUtil. The
 * isXiangKuang flag picks which pair of Conf dimensions sets the tile's aspect ratio.
 */
package com.prirorio.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prirorio.camera.common.Conf;
import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.model.PasteImage;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PasteImageAdapter extends BaseAdapter {

	private List<PasteImage> pasteList;
	private Context context;
	private ReadFileUtil readFileUtil;
	private boolean isXiangKuang = false;

	public PasteImageAdapter(Context context,boolean isXiangkuang) {
		super();
		this.context = context;
		pasteList = new ArrayList<PasteImage>();
		readFileUtil = new ReadFileUtil(context);
		this.isXiangKuang = isXiangkuang;
	}

    /**
     * Replaces the list reference; callers must call notifyDataSetChanged for the grid to refresh,
     * and a null list makes getCount throw.
     */
    public void setData(List<PasteImage> pasteList){
    	this.pasteList = pasteList;
    }
	@Override
	public int getCount() {
		return pasteList.size();
	}

	@Override
	public PasteImage getItem(int position) {
		return pasteList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder vh = null;
			// A recycled view keeps its holder in the tag, so inflation and view lookup happen
			// only for new rows.
			if (convertView == null) {
				vh = new ViewHolder();
				convertView =LayoutInflater.from(context).inflate(R.layout.pasteimage_item, null, false);
				vh.image = (ImageView) convertView.findViewById(R.id.pasteImage);
				convertView.setTag(vh);
			}
			vh = (ViewHolder) convertView.getTag();
			ViewGroup.LayoutParams lp = vh.image.getLayoutParams();
			// Three columns share the width left after two grid spaces and two paddings, each
			// passed through Util.Dp2Px. For example, a 1080 px screen with 15 px spacing and 30
			// px padding gives (1080 - 30 - 60) / 3 = 330.
			lp.width = (GlobleData.screenWidth - (Util.Dp2Px(context, context.getResources().getInteger(R.integer.tietu_grid_space)) * 2 + Util.Dp2Px(context, context.getResources().getInteger(R.integer.tietu_grid_padding)) * 2))/3;
			int bitmap_width = 0;
			int bitmap_height = 0;
			if(isXiangKuang){
				bitmap_width = Conf.xiangceWidth;
				bitmap_height = Conf.xiangceHeight;
			}else{
				bitmap_width = Conf.width;
				bitmap_height = Conf.height;
			}
			// The height keeps the source aspect ratio: with width 330 and Conf values of 600x800,
			// the factor is 0.55 and the height is 440.
			float f = lp.width*1f/bitmap_width;
			lp.height = (int) (bitmap_height*f);
			vh.image.setLayoutParams(lp);
			// position indexes pasteList directly, so it must stay below getCount.
			ImageLoader.getInstance().displayImage(readFileUtil.getUri(pasteList.get(position)), vh.image);
		return convertView;
	}
	
	static class ViewHolder{
		ImageView image;
	}

}
