/*
 * Shows one deposit receipt image along with its serial number, both passed in as the intent
 * extras "reciept" and "sno". A non-empty file name is loaded from the documents host into the
 * image view, with no_image as the placeholder. A missing or empty name loads the no_image
 * drawable itself. The up arrow closes the screen.
 */
package com.app.proherbaltouch;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.proherbaltouch.Utils.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewDepositRecieptActivity extends AppCompatActivity {

    private ImageView imageView;
    private String img;
    private User user;
    private TextView tvSno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_deposit_reciept);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attachment");
        img=getIntent().getStringExtra("reciept");
        user=new User(this);
        imageView=findViewById(R.id.recieptImageView);
        tvSno=findViewById(R.id.tvSno);
        // The serial is shown as given. A missing extra is concatenated as the text "null".
        tvSno.setText("S.No : "+getIntent().getStringExtra("sno"));
        // The null check comes before equals so that a missing extra takes the fallback branch
        // instead of throwing.
        if (img!=null && !img.equals("")){
            Glide.with(this).load("https://media.example/documents/"+img)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        }else{
            Glide.with(this).load(R.drawable.no_image).
            apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        }




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // app icon in action bar clicked; goto parent activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
