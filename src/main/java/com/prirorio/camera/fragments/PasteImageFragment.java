/*
 * Shows one category of paste images, chosen by the "category" argument, and passes the tapped
 * item to the host TieTuActivity. "dongman" builds a scrolling list of titled sub-grids, one per
 * image folder; "data" shows the action-item grid; any other category fills a single grid once
 * ReadFileUtil.getData delivers its list. onCreate creates readFileUtil, which onCreateView then
 * uses, and every click handler casts the host activity to TieTuActivity.
 */
package com.prirorio.camera.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirorio.camera.PasteImageAdapter;
import com.prirorio.camera.R;
import com.prirorio.camera.TieTuActivity;
import com.prirorio.camera.adapter.ActionItemGridViewAdapter;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.model.PasteImage;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PasteImageFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ReadFileUtil readFileUtil;
    private String category;
    private LinearLayout linearLayout;
    /**
     * Filled by loadPasteImageTwoParent and cleared at its end, so a second call does not add
     * duplicate sections.
     */
    List<String> titleList = new ArrayList<>();
    private boolean isXiangce;


    /**
     * The i-th folder found gets the i-th display name, so there must be at least as many names as
     * folders.
     */
    private String donmanName[] = {"HolleKitty", "哆啦A梦", "海贼王", "蜡笔小新", "猫和老鼠", "皮卡丘", "史上第一乱", ""};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFileUtil = new ReadFileUtil(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pasteimage_fragment, null);
        // Arguments must be present and hold a "category" string, or the calls below throw.
        category = getArguments().getString("category");
        if (category.equals("xiangkuang")) {
            isXiangce = true;
        }
        linearLayout = (LinearLayout) view.findViewById(R.id.pasteimage_linear);

        // Hides the single grid and shows the scroll view; the sections are added to linearLayout
        // when the listener fires.
        if (category.equals("dongman")) {
            ScrollView scrollImage = (ScrollView) view.findViewById(R.id.pasteimage_scroll);
            scrollImage.setVisibility(View.VISIBLE);
            GridView myGridView = (GridView) view.findViewById(R.id.paste_grid);
            myGridView.setVisibility(View.GONE);

            readFileUtil.getData(getActivity(), category, new ReadFileUtil.OnGetPasteImageListener() {

                @Override
                public void onGetPasteImage(List<PasteImage> pasteImageList) {
                    loadPasteImageTwoParent(pasteImageList);


                }
            });

        } else if (category.equals("data")) {
            // The adapter loads its data before being attached, so the grid has its items as soon
            // as it is shown.
            GridView myGridView = (GridView) view.findViewById(R.id.paste_grid);
            ActionItemGridViewAdapter adapter = new ActionItemGridViewAdapter(getActivity());
            adapter.setData();
            myGridView.setAdapter(adapter);

            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("=====position====" + position);
                    ActionItem item = (ActionItem) parent.getAdapter().getItem(position);
                    TieTuActivity tietu = (TieTuActivity) getActivity();
                    // The three-argument back is used for action items, with false and the tapped
                    // position.
                    tietu.back(item, false, position);
                }
            });
        } else {
            GridView myGridView = (GridView) view.findViewById(R.id.paste_grid);
            PasteImageAdapter pasteImageAdapter = new PasteImageAdapter(getActivity(), isXiangce);
            readFileUtil.getData(getActivity(), category, new ReadFileUtil.OnGetPasteImageListener() {

                @Override
                public void onGetPasteImage(List<PasteImage> pasteImageList) {
                    // The adapter is attached only inside the callback, while the click listener
                    // below is set right away.
                    pasteImageAdapter.setData(pasteImageList);
                    myGridView.setAdapter(pasteImageAdapter);

                }
            });
            myGridView.setOnItemClickListener(this);

        }

        return view;
    }


    /**
     * Works in two passes: first it records the folder of each image whose name ends in "01.png"
     * (for example "kitty/01.png" gives "kitty"), then for each folder it inflates a section, sets
     * its title and fills a sub-grid with that folder's images.
     */
    public void loadPasteImageTwoParent(List<PasteImage> pasteImageList) {
        for (int i = 0; i < pasteImageList.size(); i++) {
            PasteImage pasteImage = pasteImageList.get(i);
            // A folder whose images include no name ending in "01.png" gets no section.
            if (pasteImage.getFileName().endsWith("01.png")) {//以01.png作为标志位判断
                String path = pasteImage.getFileName();
                // The name must contain "/", or indexOf returns -1 and substring throws.
                String name = path.substring(0, path.indexOf("/"));
                titleList.add(name);
            }
        }
        for (int i = 0; i < titleList.size(); i++) {
            String titleStr = titleList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pasteimagefragment_item, null);
            TextView title = (TextView) view.findViewById(R.id.paste_item_tile);
            // The title shown comes from donmanName by position, not from the folder name
            // titleStr.
            title.setText(donmanName[i]);
            MyGridView myGridView = (MyGridView) view.findViewById(R.id.paste_item_grid);
            PasteImageAdapter pasteImageAdapter = new PasteImageAdapter(getActivity(), isXiangce);
            List<PasteImage> iamges = getImagesInFolder(titleStr, pasteImageList);
            pasteImageAdapter.setData(iamges);
            myGridView.setAdapter(pasteImageAdapter);
            // Every sub-grid shares the fragment's onItemClick.
            myGridView.setOnItemClickListener(this);
            linearLayout.addView(view);

        }
        titleList.clear();
    }

    /**
     * Returns the images whose folder prefix equals folder exactly, in list order, or an empty list
     * if none match. Every name must contain "/".
     */
    public List<PasteImage> getImagesInFolder(String folder, List<PasteImage> pasteImageList) {
        List<PasteImage> imageList = new ArrayList<>();
        for (int i = 0; i < pasteImageList.size(); i++) {
            String fileName = pasteImageList.get(i).getFileName();
            if (folder.equals(fileName.substring(0, fileName.indexOf("/")))) {
                imageList.add(pasteImageList.get(i));
            }
        }
        return imageList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Gives the same result as isXiangce, recomputed from category.
        boolean isXiangkuang = false;
        if (category.equals("xiangkuang")) {
            isXiangkuang = true;
        }
        // Each grid wired to this handler uses PasteImageAdapter, so its items are cast to
        // PasteImage.
        PasteImage pasteImage = (PasteImage) parent.getAdapter().getItem(position);
        TieTuActivity tietu = (TieTuActivity) getActivity();
        // The two-argument back carries the image and whether it is a frame.
        tietu.back(pasteImage, isXiangkuang);
    }

}
