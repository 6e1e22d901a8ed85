/*
 * Presents four text entries that each open a separate e-pin screen. onCreateView inflates the
 * layout and stores the four TextViews in fields. onViewCreated, which runs after onCreateView
 * returns its view, attaches a click listener to each field that starts its activity. The lookups
 * must happen first, or the listeners would be set on null fields.
 */
package com.app.proherbaltouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EPinManagementFragment extends Fragment {
    private TextView epinMgmt;
    private TextView epinreport;
    private TextView epintransferreport;
    private TextView activateUserWithEpin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_e_pin_management, container, false);
        epinMgmt = view.findViewById(R.id.tvEPinTransfer);
        epinreport = view.findViewById(R.id.tvEPinReport);
        epintransferreport = view.findViewById(R.id.tvEPinTransferReport);
        activateUserWithEpin = view.findViewById(R.id.tvActiveUserWithEpin);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view with id tvEPinTransfer, held in epinMgmt, opens the transfer screen.
        epinMgmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the fragment's host context, and startActivity is
                // called on the fragment itself.
                Intent intent=new Intent(getContext(),EPinTransferActivity.class);
                startActivity(intent);
            }
        });
        epinreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        Intent intent=new Intent(getContext(),EPinReportActivity.class);
        startActivity(intent);
            }
        });
        epintransferreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),EPinTransferReportActivity.class);
                startActivity(intent);
            }
        });
        // The fourth entry opens the screen for activating a user with an e-pin.
        activateUserWithEpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),ActivateUserWithEpinActivity.class);
                startActivity(intent);
            }
        });
    }
}
