/*
 * Shows one image, taken from a Uri in the fragment's arguments, with a toggle view that marks
 * whether that image is selected. The arguments carry the Uri, the image's position and a map from
 * position to selected flag. The toggle takes its first state from the map at that position, and
 * each tap writes the new state back under the same key. The toggle is made visible only when the
 * host is ImageShowActivity2 and its intent's "DATA_INTENT2" extra equals "id_not_finish".
 */
package com.elrano.imga.ui.task.fragment.infocollect;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.activity.infocollect.ImageShowActivity2;
import com.elrano.imga.util.BitmapUtil;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 查看大图fragment
 */
@ContentView(R.layout.fragment_infocollect_imageshow)
public class ImageShowFragment extends BaseFragment {


    @ViewInject(R.id.iv_image)
    private ImageView imageIv;

    @ViewInject(R.id.v_select)
    private View selectV;

    Uri uri;
    /**
     * Key into isselected for this image, read from "DATA_POSITION".
     */
    int positon;
    /**
     * Selection flags keyed by position, taken from the "DATA_TYPE" argument and updated by
     * onClick.
     */
    HashMap<Integer,Boolean> isselected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so the -1 test only rejects a position that
        // was stored as -1 explicitly.
        if(getArguments()!=null&&getArguments().getParcelable("DATA_DATA")!=null
                &&getArguments().getSerializable("DATA_TYPE")!=null
                &&getArguments().getInt("DATA_POSITION")!=-1){

            if(getActivity() instanceof ImageShowActivity2){
            ImageShowActivity2 activity2 = ((ImageShowActivity2) getActivity());

                if(activity2!=null&&activity2.getIntent()!=null&&activity2.getIntent().getStringExtra("DATA_INTENT2")!=null
                        &&activity2.getIntent().getStringExtra("DATA_INTENT2").equals("id_not_finish")){
                    selectV.setVisibility(View.VISIBLE);
                }
            }

            uri = getArguments().getParcelable("DATA_DATA");

            positon = getArguments().getInt("DATA_POSITION");
            isselected = (HashMap)getArguments().getSerializable("DATA_TYPE");



            BitmapUtil.getInstance().setBg(getActivity(),imageIv,uri);
            // The start state comes from the shared map, for example {2: true} at position 2 shows
            // the toggle as selected.
            selectV.setSelected(isselected.get(positon));

        }


    }


    @Event(R.id.v_select)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_select:
                // Flip first and then store the flipped value, so the map always matches what the
                // view shows.
                view.setSelected(!view.isSelected());

                isselected.put(positon,view.isSelected());

                break;
            default:
                break;
        }
    }

}
