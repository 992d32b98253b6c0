/*
 * Declares the health-device endpoints as a Retrofit interface. Each method POSTs its request
 * object as a JSON body to a path relative to the base URL, and returns an Observable that emits
 * the server's HttpResult wrapper around the typed payload.
 */
package com.ralrerex.bloodpressure.http;

import com.valvatro.base.http.HttpResult;
import com.ralrerex.bloodpressure.bean.request.AddNewDevicesRequest;
import com.ralrerex.bloodpressure.bean.request.EditUserNameRequest;
import com.ralrerex.bloodpressure.bean.request.GetDayCheckRequest;
import com.ralrerex.bloodpressure.bean.request.GetHealthRequest;
import com.ralrerex.bloodpressure.bean.request.GetStatisticRequest;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.bean.response.StatisticResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Retrofit requires a base URL ending in a slash, and the endpoint paths have no leading
     * slash, so they resolve beneath it.
     */
    String BASE_URL = "https://api.vendor.example/";
    /**
     * In milliseconds; ApiManager uses it for both read and connect timeouts.
     */
    int DEFAULT_TIMEOUT = 30 * 1000;

    @POST("api/bindHealthDevice")
    Observable<HttpResult<AddDevicesResponse>> bindHealthDevice(@Body AddNewDevicesRequest request);

    /**
     * The method name differs from the path it posts to, updateHealthDevice.
     */
    @POST("api/updateHealthDevice")
    Observable<HttpResult<Object>> editUserName(@Body EditUserNameRequest request);

    @POST("api/queryHealthRecordList")
    Observable<HttpResult<List<HealthResponse>>> getHomeHealthData(@Body GetHealthRequest request);

    @POST("api/queryHealthDeviceDayList")
    Observable<HttpResult<List<HealthResponse>>> getDayHealthData(@Body GetDayCheckRequest request);

    @POST("api/queryHealthDeviceStatistics")
    Observable<HttpResult<StatisticResponse>> getStatisticData(@Body GetStatisticRequest request);

}
