/*
 * Adapts a list of GetEpinResponseModel entries for a Spinner. The closed spinner and its
 * drop-down rows both go through one initView, so they look the same. That method fills the
 * layout's name view with the pin number and its id view with the amount.
 */
package com.app.proherbaltouch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.GetEpinResponseModel;

import java.util.ArrayList;

/**
 * Spinner adapter for GetEpinResponseModel items. It uses the same spinner_item_layout as
 * SelectPlanAdpter.
 */
public class EpinSpinnerAdpter extends ArrayAdapter {

    public EpinSpinnerAdpter(@NonNull Context context, ArrayList<GetEpinResponseModel> EpinData) {
        // The resource id is 0 because ArrayAdapter's own inflation is never used: both view
        // methods are overridden to inflate in initView.
        super(context, 0, EpinData);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position,convertView,parent);
    }

    private View initView(int position,View convertView,ViewGroup parent){
        // A recycled row is reused as it is and only a null convertView is inflated. Passing false
        // leaves attaching the view to the spinner.
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout,parent,false);
        }
        TextView Name=convertView.findViewById(R.id.tv_name);
        TextView Id=convertView.findViewById(R.id.tv_id);

        GetEpinResponseModel data=(GetEpinResponseModel) getItem(position);
        // A null item skips both setText calls, so a recycled view keeps whatever texts it showed
        // before.
        if (data!=null){
            Name.setText(data.getEPinNo());
            // The tv_id view shows the E-Pin amount here.
            Id.setText(data.getAmount());
        }
        return  convertView;
    }
}
