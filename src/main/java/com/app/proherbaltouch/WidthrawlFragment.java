/*
 * Menu fragment with two rows. One opens WidthrawlRequestActivity and the other opens
 * WidthrawlRequestDetailActivity. onCreateView inflates fragment_widthrawl without attaching it
 * and stores both rows in fields.
 */
package com.app.proherbaltouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class WidthrawlFragment extends Fragment {
private LinearLayout llWidthrawlRequest,llWidthrawlRequestReport;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view= inflater.inflate(R.layout.fragment_widthrawl, container, false);
        // The layout ids are spelled "Reqest". These lookups decide which rows the click listeners
        // are attached to.
        llWidthrawlRequest=view.findViewById(R.id.llWidthrawlReqest);
        llWidthrawlRequestReport=view.findViewById(R.id.llWidthrawlReqestReport);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here rather than in onCreateView. onViewCreated runs after
        // onCreateView, so both row fields are already set.
        llWidthrawlRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the fragment's context but started through the host
                // activity.
                Intent intent=new Intent(getContext(),WidthrawlRequestActivity.class);
                getActivity().startActivity(intent);
            }
        });

        llWidthrawlRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report row opens the request detail screen the same way, with no extras.
                Intent intent=new Intent(getContext(),WidthrawlRequestDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }
}
