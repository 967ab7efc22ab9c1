/*
 * Retrofit declarations for one current-time endpoint, offered both as a Call to execute or
 * enqueue and as an RxJava Observable; both send timeZone as a query parameter.
 */
package com.renvinia.renvinia.Retrofit;

import com.renvinia.renvinia.Star.Model.TimeResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeService {

    @GET("api/Time/current/zone")
    Call<TimeResponse> getCurrentTime(
            @Query("timeZone") String timeZone
    );



    @GET("api/Time/current/zone")
    Observable<TimeResponse>getCurrentTimeObservable(@Query("timeZone") String timeZone);

}
