/*
 * Builds a dashboard screen. It shows the user's username and profile picture, then fetches
 * dashboard figures with Retrofit for the user's name and writes them into fourteen text views
 * while a loading dialog is up. Every path through the callbacks dismisses the dialog: success,
 * empty body, error response and network failure. The delayed reveal of the scroll content runs on
 * its own timer, apart from the request. The backgroundResult listener fills the same views from a
 * JSON array tagged "dashboard", parsed with Gson, and uses only its first element.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.proherbaltouch.NetworkModel.DashboardNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Retrofit service built from the shared retrofit instance in MyWebService each time the view
     * is created.
     */
    private MyWebService myWebService;
    /**
     * Holds the loading dialog. LoadingDialog.ShowDialog is passed the previous value and returns
     * the dialog that the callbacks later dismiss.
     */
    private Dialog dialog;

    private TextView tvUsername;
    /**
     * Built from the fragment's context in onCreateView. Its username, name and profile image
     * drive the header and the request.
     */
    User user;

    private TextView tvCredit;
    private TextView tvDebit;
    private TextView tvBalance;
    private TextView tvLeftBV;
    private TextView tvRightBV;
    private TextView tvLeftDirect;
    private TextView tvRightDirect;
    private TextView tvLeftTeam;
    private TextView tvRightTeam;
    private TextView tvLevelIncome;
    private TextView tvFranchiseIncome;
    private TextView tvLeadershipPointIncome;
    private TextView tvProductPromotionalWallet;
    private TextView tvRoyalClubIncome;
    private LinearLayout ScroolViewLinearLyout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must be created before tvUsername, the image load and the request read from it below.
        user = new User(getContext());


        ScroolViewLinearLyout = view.findViewById(R.id.ScrollViewLinearLyout);
        // The scroll content is made visible 900 ms after the view is inflated, then slides in.
        // The posted Runnable still runs if the fragment's view is torn down before then, so it
        // loads the animation with the view's own context.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ScroolViewLinearLyout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(ScroolViewLinearLyout.getContext(), R.anim.slidescrollview);
                ScroolViewLinearLyout.setAnimation(animation);
            }
        }, 900);
        tvUsername = view.findViewById(R.id.tvUsername);
        // profileImage is a field declared lower in the class; in Java, the order of field
        // declarations does not limit their use inside methods.
        profileImage = view.findViewById(R.id.profile_image);


        tvUsername.setText(user.getUsername());
        // Glide loads the image named by the user's profile image value from a fixed documents
        // path and shows the unnamed drawable until the image arrives.
        Glide.with(getContext()).load("https://app.shop.example/documents/" + user.getProfileImage()).apply(new RequestOptions().placeholder(R.drawable.unnamed)).into(profileImage);

        tvCredit = view.findViewById(R.id.tvCredit);
        tvDebit = view.findViewById(R.id.tvDebit);
        tvBalance = view.findViewById(R.id.tvBalance);
        tvLeftBV = view.findViewById(R.id.tvLeftBV);
        tvRightBV = view.findViewById(R.id.tvRightBV);
        tvLeftDirect = view.findViewById(R.id.tvLeftDirect);
        tvRightDirect = view.findViewById(R.id.tvRightDirect);
        tvLeftTeam = view.findViewById(R.id.tvLeftActiveTeam);
        tvRightTeam = view.findViewById(R.id.tvRightActiveTeam);
        tvLevelIncome = view.findViewById(R.id.tvLevelIncome);
        tvFranchiseIncome = view.findViewById(R.id.tvFranchiseIncome);
        tvLeadershipPointIncome = view.findViewById(R.id.tvLeadershipPointIncome);
        tvProductPromotionalWallet = view.findViewById(R.id.tvProductPromotionalWallet);
        tvRoyalClubIncome = view.findViewById(R.id.tvRoyalClubIncome);


        // The request is keyed by user.getName(), not by the username shown in the header.
        myWebService = MyWebService.retrofit.create(MyWebService.class);

        final Call<List<DashboardNetworkModel>> call = myWebService.GetDashBarDetails(user.getName());
        // The dialog is shown before enqueue, so it is already up when any callback runs and
        // dismisses it.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        // Retrofit on Android delivers these callbacks on the main thread, so the text views are
        // set directly. They may come after the fragment has left, so toasts use the view's
        // context.
        call.enqueue(new Callback<List<DashboardNetworkModel>>() {
                         @Override
                         public void onResponse(Call<List<DashboardNetworkModel>> call, Response<List<DashboardNetworkModel>> response) {
                             if (response.isSuccessful())
                             {
                                 // A null or empty list leaves the figures as laid out in the XML,
                                 // and only the dismissal after this block runs.
                                 if (response.body() != null && response.body().size() > 0)
                                 {
                                     // Every element overwrites the same views, so the last one
                                     // stays on screen. With two rows, row two's credit is what
                                     // shows.
                                     for (DashboardNetworkModel dbord : response.body())
                                     {
                                         tvCredit.setText(dbord.getCredit());
                                         tvDebit.setText(dbord.getDebit());
                                         tvBalance.setText(dbord.getBalance());
                                         tvLeftBV.setText(dbord.getLeftbv());
                                         tvRightBV.setText(dbord.getRightbv());
                                         tvLeftDirect.setText(dbord.getLeftdirect());
                                         tvRightDirect.setText(dbord.getRighdirect());
                                         tvLeftTeam.setText(dbord.getLeftteam());
                                         tvRightTeam.setText(dbord.getRighteam());
                                         tvLevelIncome.setText(dbord.getLevelincome());
                                         // Franchise income here and the product promotional
                                         // wallet two lines down are always set to "0", whatever
                                         // the response holds.
                                         tvFranchiseIncome.setText(0+"");
                                         tvLeadershipPointIncome.setText(dbord.getLeadershipPointIncome());
                                         tvProductPromotionalWallet.setText(0+"");
                                         tvRoyalClubIncome.setText(dbord.getRoyalIncome());

                                         dialog.dismiss();

                                     }
                                 }
                             }
                             else
                             {
                                 // Retrofit returns a null body for an unsuccessful response, so
                                 // this message ends in the text "null".
                                 Toast.makeText(view.getContext(),"Unknow Error" +String.valueOf(response.body()), Toast.LENGTH_SHORT).show();

                             }
                             // Runs on every onResponse path, including a null or empty body and
                             // an error code, so the dialog does not stay up after a reply.
                             dialog.dismiss();
                         }

                         @Override
                         public void onFailure(Call<List<DashboardNetworkModel>> call, Throwable t) {
                             // Concatenating with "" turns a null message into the text "null"
                             // instead of throwing.
                             Toast.makeText(view.getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                             dialog.dismiss();
                         }

                     });
        return view;
    }

    /**
     * Only calls the superclass; all view setup is done in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private CircleImageView profileImage;

    /**
     * Reacts only to results whose key is "dashboard"; results with any other key are ignored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();

            if (resultData.getKey().equals("dashboard")) {
                // Gson parses the data as a JSON array. Only element 0 is read, so an empty array
                // makes results[0] throw ArrayIndexOutOfBoundsException before any view or the
                // dialog is touched.
                DashboardNetworkModel[] results = gson.fromJson(resultData.getData(), DashboardNetworkModel[].class);

                    tvCredit.setText(results[0].getCredit());
                    tvDebit.setText(results[0].getDebit());
                    tvBalance.setText(results[0].getBalance());
                    tvLeftBV.setText(results[0].getLeftbv());
                    tvRightBV.setText(results[0].getRightbv());
                    tvLeftDirect.setText(results[0].getLeftdirect());
                    tvRightDirect.setText(results[0].getRighdirect());
                    tvLeftTeam.setText(results[0].getLeftteam());
                    tvRightTeam.setText(results[0].getRighteam());
                    tvLevelIncome.setText(results[0].getLevelincome());
                    tvFranchiseIncome.setText(0+"");
                    tvLeadershipPointIncome.setText(results[0].getLeadershipPointIncome());
                    tvProductPromotionalWallet.setText(0+"");
                    tvRoyalClubIncome.setText(results[0].getRoyalIncome());
                // Dismisses the same dialog that onCreateView opened for the network request.
                dialog.dismiss();
            }
        }
    };

}
