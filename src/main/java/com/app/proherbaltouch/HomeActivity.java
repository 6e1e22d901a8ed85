/*
 * Builds a home screen of four cards. The outer layout plays a rotate animation at once, and the
 * main layout is made visible and slid in 800 ms later. Only the dashboard card opens another
 * screen, MainActivity; the other three cards show the same short toast. All views are looked up
 * after setContentView, which must run first because findViewById searches the layout it inflates.
 */
package com.app.proherbaltouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class HomeActivity extends AppCompatActivity {

    private CardView cdDashboard;
    private CardView cdEcommerce;
    private CardView cdTraining;
    private CardView cdNewsAndEvents;

    private LinearLayout layout;
    private LinearLayout layout2;
    private LinearLayout firstLinearLyout;
    private LinearLayout secondLinearLyout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        layout = findViewById(R.id.home_lyt);
        layout2 = findViewById(R.id.main_layout);
        firstLinearLyout = findViewById(R.id.HomeActivityLinearLyout1);
        secondLinearLyout = findViewById(R.id.HomeActivityLinearLyout2);

        // The Handler is created on the main thread, so the posted Runnable also runs there and
        // may touch views. The 800 ms delay means the inner layout appears only after the outer
        // layout's rotate animation has begun.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout2.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slidescrollview);
                layout2.setAnimation(animation);
            }
        }, 800);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        layout.setAnimation(animation);


        cdDashboard = findViewById(R.id.cdDashboard);
        cdEcommerce = findViewById(R.id.cdEcommerce);
        cdTraining = findViewById(R.id.cdTraining);
        cdNewsAndEvents = findViewById(R.id.cdNewsAndEvents);

        cdDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts MainActivity on top of this screen, which stays on the back stack, so
                // Back returns here.
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        cdEcommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each card has its own anonymous listener, so giving one of the three toast cards
                // a real action leaves the other two as they are.
                Toast.makeText(HomeActivity.this, "Comming soon...!", Toast.LENGTH_SHORT).show();
            }
        });
        cdTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(HomeActivity.this, "Comming soon...!", Toast.LENGTH_SHORT).show();
            }
        });
        cdNewsAndEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(HomeActivity.this, "Comming soon...!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
