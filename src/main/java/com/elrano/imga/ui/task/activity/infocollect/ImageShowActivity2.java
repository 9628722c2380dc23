/*
 * Pages through a list of image Uris, one fragment per image, starting at the index the caller
 * gives, and returns the images still marked selected. Selection lives in isSelected, keyed by
 * list index. Each fragment gets this map along with its own index, and the extend action filters
 * uris by it. Results use code 321 with a Boolean DATA_INTENT: true for back, false for the extend
 * action, which also carries the filtered list in DATA_INTENT2.
 */
package com.elrano.imga.ui.task.activity.infocollect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.task.adapter.infocollection.ImagesShowPagerAdatper;
import com.elrano.imga.ui.task.fragment.infocollect.ImageShowFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class ImageShowActivity2 extends BaseUIActivity {
    @ViewInject(R.id.vp_images)
    private ViewPager imagesVP;
    public static final int VID_IMAGE = R.id.iv_show;
    ArrayList<Uri> uris;
    ArrayList<ImageShowFragment> imageShowFragments;
    ImagesShowPagerAdatper imagesShowPagerAdatper;
    /**
     * Index-to-flag map; onCreate puts an entry for every index from 0 to uris.size()-1, so the
     * lookups in onExtendClick find an entry for each index.
     */
    HashMap<Integer, Boolean> isSelected = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing DATA_POSITION, so the caller must pass a start index along with the
        // list and the mode string, or the pager is never set up.
        if (getIntent() == null || getIntent().getSerializableExtra("DATA_INTENT") == null || getIntent().getStringExtra("DATA_INTENT2") == null || getIntent().getIntExtra("DATA_POSITION", -1) == -1) {
            return;
        }
        uris = (ArrayList<Uri>) getIntent().getSerializableExtra("DATA_INTENT");
        imageShowFragments = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            ImageShowFragment imageShowFragment = new ImageShowFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA_DATA", uris.get(i));
            bundle.putSerializable("DATA_TYPE", isSelected);
            bundle.putInt("DATA_POSITION", i);
            imageShowFragment.setArguments(bundle);
            imageShowFragments.add(imageShowFragment);
            // Every image starts selected; for example, three Uris give {0=true, 1=true, 2=true}.
            isSelected.put(i, true);
        }
        imagesShowPagerAdatper = new ImagesShowPagerAdatper(getSupportFragmentManager(), imageShowFragments);
        imagesVP.setAdapter(imagesShowPagerAdatper);
        int current = getIntent().getIntExtra("DATA_POSITION", 0);
        // Opens on the image the caller tapped, using a smooth scroll.
        imagesVP.setCurrentItem(current, true);
        if (getIntent().getStringExtra("DATA_INTENT2").equals("id_not_finish")) {
            setExtendText("确定");
        }
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_infocollection_imageshow2;
    }

    @Override
    public void onExtendClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("DATA_INTENT", false);
        ArrayList<Uri> urilist = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // Example: with flags {0=true, 1=false, 2=true}, the result list holds uris 0 and 2 in
            // their original order.
            if (isSelected.get(i)) {
                urilist.add(uris.get(i));
            }
        }
        intent.putExtra("DATA_INTENT2", urilist);
        setResult(321, intent);
        finish();
    }

    @Override
    public void onBackViewEvent() {
        Intent intent = new Intent();
        intent.putExtra("DATA_INTENT", true);
        setResult(321, intent);
        finish();
    }
}
