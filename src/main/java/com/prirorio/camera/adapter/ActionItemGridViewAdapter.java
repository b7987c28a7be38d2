/*
 * Fills a three-column grid with action-item images and sizes each cell from the screen width.
 * setData builds the item list through a chain of ReadFileUtil calls: a file name is found, turned
 * into a JSON path and read, then parsed into ActionItem objects. The list starts empty, so the
 * grid shows no cells until setData has run. getView reuses recycled cells through ViewHolder and
 * hands each item's URI to ImageLoader for display.
 */
package com.prirorio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prirorio.camera.R;
import com.prirorio.camera.common.Conf;
import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActionItemGridViewAdapter extends BaseAdapter {

    private List<ActionItem> actionItemList;
    private Context context;
    private ReadFileUtil readFileUtil;

    public ActionItemGridViewAdapter(Context context) {
        this.context = context;
        readFileUtil = new ReadFileUtil();
        actionItemList = new ArrayList<ActionItem>();
    }

    /**
     * Replaces the list instead of adding to it, and does not notify observers, so it is called
     * before the adapter is attached, as PasteImageFragment does.
     */
    public void setData() {
        String[] dataJsonFile = readFileUtil.getFileName(context, Conf.DataName);
        String dataJson = readFileUtil.getJsonDataFromAssets(dataJsonFile);
        String itemData = readFileUtil.readJsonFile(context, dataJson);
        this.actionItemList = readFileUtil.getActionItemFromJson(itemData);
    }


    @Override
    public int getCount() {
        return actionItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return actionItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no recycled view; its holder is stored as the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pasteimage_item, null, false);
            holder.image = (ImageView) convertView.findViewById(R.id.pasteImage);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        ViewGroup.LayoutParams pp = holder.image.getLayoutParams();
        // Twice the grid spacing plus twice the grid padding, both converted from dp to pixels.
        int space = (Util.Dp2Px(context, context.getResources().getInteger(R.integer.tietu_grid_space)) * 2) + (Util
                .Dp2Px(context, context.getResources().getInteger(R.integer.tietu_grid_padding)) * 2);
        // Keeps the 303:342 aspect ratio from Conf: with screenWidth 1080 and space 40, width is
        // (1080-40)/3 = 346, scale is 346/303 ≈ 1.142, and height is 342*1.142 ≈ 390 after
        // truncation.
        pp.width = (GlobleData.screenWidth - space) / 3;
        float scale = pp.width * 1.0f / Conf.actionWwidth;
        pp.height = (int) (Conf.actionHeight * scale);
        holder.image.setLayoutParams(pp);
        ImageLoader.getInstance().displayImage(readFileUtil.getUri(actionItemList.get(position)), holder
                .image);
        return convertView;
    }

    /**
     * Caches the image view so a recycled cell needs no second lookup.
     */
    static class ViewHolder {
        ImageView image;
    }
}
