/*
 * Binds a list of cart lines to RecyclerView rows, each showing the product name, quantity, rate
 * and amount as the strings the model returns. The adapter keeps the caller's list reference, not
 * a copy, so changes to that list appear only after the caller notifies the adapter.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.CartNetworkModel;
import com.app.proherbaltouch.R;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private List<CartNetworkModel> cartList;

    public CartAdapter(List<CartNetworkModel> cartList) {
        this.cartList = cartList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartNetworkModel model = cartList.get(position);
        // Values are shown exactly as given; nothing here formats them or computes totals.
        holder.setData(model.getProductName(), model.getQty(), model.getRate(), model.getAmount());
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list must not be null.
        return cartList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvproductname,tvqty,tvrate,tvamount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per holder, not on every bind.
            tvproductname = itemView.findViewById(R.id.tvproductname);
            tvqty = itemView.findViewById(R.id.tvqty);
            tvrate = itemView.findViewById(R.id.tvrate);
            tvamount = itemView.findViewById(R.id.tvamount);
        }

        private void setData(String productName, String qty, String rate, String amount) {
            tvproductname.setText(productName);
            tvqty.setText(qty);
            tvrate.setText(rate);
            tvamount.setText(amount);
        }
    }
}
