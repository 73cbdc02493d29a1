/*
 * Declares the backend calls as a Retrofit interface. Each method returns an RxJava 1 Observable,
 * so no request is sent until that Observable is subscribed. Profile and login calls send
 * form-encoded fields and emit the parsed body directly, so a non-2xx status arrives as an
 * HttpException error that BackendErrorModel.from can unpack. Each record type has a pair of sync
 * calls: a GET whose whole URL the caller supplies, and a POST to a fixed path that uploads a body
 * along with a since query value. Both calls in a pair share one response model wrapped in
 * Response, so non-2xx statuses and headers are emitted rather than raised.
 */
package de.dalvezo.adevital.api;

import de.dalvezo.adevital.api.models.PasswordRecoveryResponse;
import de.dalvezo.adevital.api.models.ProfileModel;
import de.dalvezo.adevital.api.models.ProfileResponseModel;
import de.dalvezo.adevital.api.models.sync.ActivitySyncRequestModel;
import de.dalvezo.adevital.api.models.sync.ActivitySyncResponseModel;
import de.dalvezo.adevital.api.models.sync.BpmSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.BpmSyncResponseModel;
import de.dalvezo.adevital.api.models.sync.HabitSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.HabitSyncResponseModel;
import de.dalvezo.adevital.api.models.sync.HeartRateSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.HeartRateSyncResponseModel;
import de.dalvezo.adevital.api.models.sync.SleepSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.SleepSyncResponseModel;
import de.dalvezo.adevital.api.models.sync.WeightSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.WeightSyncResponseModel;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IAdeAPI {

    /**
     * The leading slash makes Retrofit resolve the path against the host root of the base URL,
     * dropping any path the base URL carries; the same holds for every fixed path below.
     */
    @GET("/profile")
    Observable<ProfileModel> getProfile();

    @GET
    Observable<Response<WeightSyncResponseModel>> syncWeightRecords(@Url String since);

    @GET
    Observable<Response<BpmSyncResponseModel>> syncBpmRecords(@Url String since);

    @GET
    Observable<Response<HeartRateSyncResponseModel>> syncHeartRateRecords(@Url String since);

    @GET
    Observable<Response<SleepSyncResponseModel>> syncSleepRecords(@Url String since);

    @GET
    Observable<Response<HabitSyncResponseModel>> syncHabitRecords(@Url String since);

    @GET
    Observable<Response<ActivitySyncResponseModel>> syncActivityRecords(@Url String since);

    /**
     * Fields go out as application/x-www-form-urlencoded, and the response carries a token
     * together with the profile.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<ProfileResponseModel> login(@Field("email") String email, @Field("password") String password);

    /**
     * The units match ProfileRequestModel: height in centimeters, weight in grams and birthday in
     * epoch seconds; the settings use bracket keys, e.g. settings[unit_system]=metric.
     */
    @FormUrlEncoded
    @POST("/profile")
    Observable<ProfileResponseModel> createProfile(@Field("email") String email, @Field("password") String password,
                                                 @Field("name") String name, @Field("height") int height,
                                                 @Field("weight") int weight, @Field("gender") String gender,
                                                 @Field("constitution") String constitution, @Field("birthday") long birthday,
                                                 @Field("subscribed") boolean subscribed,
                                                 @Field("settings[bpm_format]")String bpmFormat,
                                                 @Field("settings[time_format]")String timeFormat,
                                                 @Field("settings[unit_system]")String unitSystem);

    /**
     * Sends the same field set as createProfile, using PATCH on the same path.
     */
    @FormUrlEncoded
    @PATCH("/profile")
    Observable<ProfileResponseModel> updateProfile(@Field("email") String email, @Field("password") String password,
                                                   @Field("name") String name, @Field("height") int height,
                                                   @Field("weight") int weight, @Field("gender") String gender,
                                                   @Field("constitution") String constitution, @Field("birthday") long birthday,
                                                   @Field("subscribed") boolean subscribed,
                                                   @Field("settings[bpm_format]")String bpmFormat,
                                                   @Field("settings[time_format]")String timeFormat,
                                                   @Field("settings[unit_system]")String unitSystem);

    @FormUrlEncoded
    @POST("/profile/recover")
    Observable<PasswordRecoveryResponse> recoverPassword(@Field("email") String email);

    /**
     * since is appended as a query parameter, and the body is written by the converter set on the
     * Retrofit instance; the five upload calls below follow this shape, each returning the same
     * model as its GET counterpart.
     */
    @POST("/heart_rate/sync")
    Observable<Response<HeartRateSyncResponseModel>> uploadHeartRateRecords(@Query("since") String since,
                                                                            @Body HeartRateSyncRequestModel bodyModel);

    @POST("/bpm/sync")
    Observable<Response<BpmSyncResponseModel>> uploadBpmRecords(@Query("since") String since,
                                                                            @Body BpmSyncRequestModel bodyModel);

    @POST("/weight/sync")
    Observable<Response<WeightSyncResponseModel>> uploadWeightRecords(@Query("since") String since,
                                                                      @Body WeightSyncRequestModel recordToUpload);

    @POST("/sleep/sync")
    Observable<Response<SleepSyncResponseModel>> uploadSleepRecords(@Query("since") String since,
                                                                    @Body SleepSyncRequestModel sleepSession);

    @POST("/habit/sync")
    Observable<Response<HabitSyncResponseModel>> uploadHabitRecords(@Query("since") String since,
                                                                    @Body HabitSyncRequestModel habitRecord);

    @POST("/activity/sync")
    Observable<Response<ActivitySyncResponseModel>> uploadActivityRecords(@Query("since") String since,
                                                                          @Body ActivitySyncRequestModel record);
}
