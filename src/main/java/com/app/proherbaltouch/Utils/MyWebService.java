/*
 * Declares the app's HTTP endpoints as a Retrofit interface and holds the one Retrofit instance
 * that backs them. Retrofit's create method turns these annotated methods into calls. Each call's
 * relative path is resolved against BASE_URL and sent through the shared OkHttpClient, and Gson
 * parses the JSON reply into the declared model type. Every endpoint returns a Call of a List, so
 * even single-record lookups such as login or dashboard come back as a list the caller must index.
 * GET methods pass identifiers as path segments or query maps, and POST methods serialize one
 * request model as the JSON body.
 */
package com.app.proherbaltouch.Utils;

import com.app.proherbaltouch.NetworkModel.CartNetworkModel;
import com.app.proherbaltouch.NetworkModel.CityModel;
import com.app.proherbaltouch.NetworkModel.CompaynyBankDetailNetworkModel;
import com.app.proherbaltouch.NetworkModel.DashboardNetworkModel;
import com.app.proherbaltouch.NetworkModel.DonwlineTeamNetworkModel;
import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.NetworkModel.PostModel.AddPurchaseModel;
import com.app.proherbaltouch.NetworkModel.PostModel.DirectReferalIncomeRequestModel;
import com.app.proherbaltouch.NetworkModel.PostModel.PurchaseCardModel;
import com.app.proherbaltouch.NetworkModel.PostModel.RepurchaseDeliveryAddressModel;
import com.app.proherbaltouch.NetworkModel.ProductDetailNetworkModel;
import com.app.proherbaltouch.NetworkModel.ProductNetworkModel;
import com.app.proherbaltouch.NetworkModel.PurchaseDetailNetworkModel;
import com.app.proherbaltouch.NetworkModel.PurchaseReportNetworkModel;
import com.app.proherbaltouch.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.app.proherbaltouch.NetworkModel.StateModel;
import com.app.proherbaltouch.NetworkModel.UserDetail;
import com.app.proherbaltouch.NetworkModel.UserLogin;
import com.app.proherbaltouch.NetworkModel.WalletModel;
import com.app.proherbaltouch.model.ActiveMegicalBonusModel;
import com.app.proherbaltouch.model.IncomeReportModel;
import com.app.proherbaltouch.model.ProductPromotionalResponseModel;
import com.app.proherbaltouch.model.RecorgnitionResponseModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MyWebService {
    /**
     * Endpoint paths below have no leading slash, so they are appended to this root rather than
     * replacing its path.
     */
    public static final String BASE_URL = "https://application.shop.example/";
    public static final String FEED = "posts";
    /**
     * Interface fields are implicitly static and final, so this client and the retrofit instance
     * below are created once and shared by every call; both connect and read wait up to 100
     * seconds before failing.
     */
    static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS).build();
    /**
     * Must come after client because it references it; Gson maps each JSON body onto the declared
     * return type, so the model fields have to line up with the server's keys.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Despite the name, this overload fetches the user detail record for one user ID from
     * getuserdetail; the no-argument overload below is the company bank detail call.
     */
    @GET("getuserdetail/{userid}")
    Call<List<UserDetail>> GetBankDetails(@Path("userid") String userid);

    /**
     * The trailing 0 is fixed in the path, so this call always requests the same company record
     * set.
     */
    @GET("GetCompanyBankDetail/0")
    Call<List<CompaynyBankDetailNetworkModel>> GetBankDetails();

    /**
     * Retrofit percent-encodes both values and places them in the URL path; the login result
     * arrives as a list of UserLogin entries.
     */
    @GET("UserLogin/{userid}/{password}")
    Call<List<UserLogin>> getUserLogin(@Path("userid") String userid, @Path("password") String password);

    /**
     * Same endpoint as getDashboardDetail at the bottom; the two differ only in method name and
     * parameter name.
     */
    @GET("GetUserDashboardDetail/{userid}")
    Call<List<DashboardNetworkModel>> GetDashBarDetails(@Path("userid") String userid);


    @GET("gettotalwallet/{userid}")
    Call<List<WalletModel>> GetWalletStatus(@Path("userid") String userid);

    /**
     * The request model is serialized by Gson into the JSON body; GetLevelIncome below posts the
     * same model type to a different report.
     */
    @POST("GetDirectIncomeReport")
    Call<List<IncomeReportModel>> GetDirectIncome(@Body DirectReferalIncomeRequestModel model);

    @POST("GetLevelIncomeReport")
    Call<List<RecorgnitionResponseModel>> GetLevelIncome(@Body DirectReferalIncomeRequestModel model);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with an
     * exception when the request is created.
     */
    @GET("GetActiveMagicalBonus")
    Call<List<ActiveMegicalBonusModel>> GetMegicalData(@QueryMap Map<String, String> query);

    @GET("GetProductDetail")
    Call<List<ProductNetworkModel>> GetProductDetail();

    @GET("GetProductDetailById/{id}")
    Call<List<ProductDetailNetworkModel>> GetProductDetailById(@Path("id") String id);

    @GET("GetTreeViewDetail/{userid}")
    Call<List<DonwlineTeamNetworkModel>> GetTreeViewDetail(@Path("userid") String userid);

    @GET("GetState/{countryid}")
    Call<List<StateModel>> GetState(@Path("countryid") String id);

    @GET("GetCity/{stateid}")
    Call<List<CityModel>> GetCity(@Path("stateid") String id);

    /**
     * The cart writes (insert, delete, quantity update and purchase) all answer with
     * InsertResponseModel lists; insert and quantity update post PurchaseCardModel, while delete
     * and purchase post AddPurchaseModel.
     */
    @POST("InsertProductInCard")
    Call<List<InsertResponseModel>> InsertProductInCard(@Body PurchaseCardModel model);

    @POST("DeletePurchaseCartItem")
    Call<List<InsertResponseModel>> DeletePurchaseCartItem(@Body AddPurchaseModel model);

    @POST("AddPurchase")
    Call<List<InsertResponseModel>> AddPurchase(@Body AddPurchaseModel model);

    @POST("UpdateRepurchaseCartQty")
    Call<List<InsertResponseModel>> UpdateRepurchaseCartQty(@Body PurchaseCardModel model);

    @POST("InsertRepurchaseDeliveryAddress")
    Call<List<InsertResponseModel>> InsertRepurchaseDeliveryAddress(@Body RepurchaseDeliveryAddressModel model);

    /**
     * The user ID comes first, then the address id, in the same order as the path template.
     */
    @GET("GetRepurchaseDeliveryAddress/{userid}/{id}")
    Call<List<RepurchaseDeliveryAddressNetworkModel>> GetRepurchaseDeliveryAddress(@Path("userid") String userid, @Path("id") String id);

    @GET("GetDownlineTeam/{userid}/{sp}")
    Call<List<DonwlineTeamNetworkModel>> GetDownlineTeam(@Path("userid") String userid, @Path("sp") String sp);

    @POST("GetPurchaseCardDetail")
    Call<List<CartNetworkModel>> GetPurchaseCardDetail(@Body PurchaseCardModel model);

    @GET("GetPurchaseReport/{userid}")
    Call<List<PurchaseReportNetworkModel>> GetPurchaseReport(@Path("userid") String userid);

    /**
     * The argument order is purchase id first, then user id, matching the path template rather
     * than the userid-first order used elsewhere.
     */
    @GET("GetPurchaseDetail/{purchaseid}/{userid}")
    Call<List<PurchaseDetailNetworkModel>> GetPurchaseDetail(@Path("purchaseid") String purchaseid,
                                                             @Path("userid") String userid);

    /**
     * Takes its filters as a query map like GetMegicalData; the response reuses
     * RecorgnitionResponseModel, the same type as GetLevelIncome.
     */
    @GET("GetRecognitionDetail")
    Call<List<RecorgnitionResponseModel>> GetRecorgnitionData(@QueryMap Map<String, String> query);

    @GET("GetProductPromotionalBonus")
    Call<List<ProductPromotionalResponseModel>> GetProductPromtional(@QueryMap Map<String, String> query);

    @GET("GetUserDashboardDetail/{userid}")
    Call<List<DashboardNetworkModel>> getDashboardDetail(@Path("userid") String userName);

}
