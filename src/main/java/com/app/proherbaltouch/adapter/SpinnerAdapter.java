/*
 * Adapts a list of SpinnerModel items for a spinner on top of ArrayAdapter. The closed view and
 * each drop-down row both go through initView. It reuses a recycled view when one is offered,
 * otherwise inflates spinner_item_layout. It then writes the item's getName() into tv_name and its
 * getId() into tv_id.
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
import com.app.proherbaltouch.model.SpinnerModel;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(@NonNull Context context, ArrayList<SpinnerModel> categoryData) {
        // Resource id 0 is passed because initView inflates its own layout instead of using
        // ArrayAdapter's default text view.
        super(context, 0, categoryData);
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
        if (convertView==null){
            // A layout is inflated only when no recycled view is offered; a recycled view already
            // holds both TextViews.
            convertView= LayoutInflater.from(getContext()).inflate(
                    R.layout.spinner_item_layout,parent,false);
        }
        TextView Name=convertView.findViewById(R.id.tv_name);
        TextView Id=convertView.findViewById(R.id.tv_id);

        // The cast works because the list passed to the constructor holds SpinnerModel items.
        SpinnerModel data=(SpinnerModel) getItem(position);
        // When the item is null, the view keeps its old text, which on a recycled view belongs to
        // an earlier item.
        if (data!=null){
            Name.setText(data.getName());
            Id.setText(data.getId());
        }
        return  convertView;
    }
}
