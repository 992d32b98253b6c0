package com.ralrerex.bloodpressure.home;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.app.MyApplication;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.model.request.ChangeUserNameRequest;
import com.ralrerex.bloodpressure.model.request.HomeLastCheckRequest;
import com.ralrerex.bloodpressure.model.response.BindDevicesResponse;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.util.List;

/**
 * Home screen presenter. Each request runs through RxUtils.applySchedulers and reports back
 * through mView.
 */
public class HomePresenter extends BasePresenter<HomeContacts.View> implements HomeContacts.Presenter {
    
    @Override
    public void queryHealthRecordList(String role, int pageCurr) {
        // Asks for one page of records for the current default device and the given role. The page
        // size is fixed at 20.
        HomeLastCheckRequest request = new HomeLastCheckRequest ();
        request.setDeviceNo ( DevicesManager.getInstance ().getDefaultDevices () );
        request.setHealthRole ( role );
        // Both paging values go out as strings: pageCurr 2 is sent as "2", and the size as "20".
        request.setPageNo ( String.valueOf ( pageCurr ) );
        request.setPageSize ( String.valueOf ( 20 ) );
        ApiManager.getApiService ().queryHealthRecordList ( request )
                .compose ( RxUtils.applySchedulers () )
                .subscribe ( new BaseObserver<List<HomeLastCheckResponse>> ( this, false ) {
            @Override
            protected void onSuccess(List<HomeLastCheckResponse> data) {
                mView.queryHealthRecordListSuccess ( data );
            }
            
            @Override
            protected void onFailed(ErrorBean error) {
                mView.queryHealthRecordListFailed ();
            }
        } );
    }
    
    @Override
    public void changeDevicesName(String flag, String userName, DrawableTextView name) {
        ChangeUserNameRequest request = new ChangeUserNameRequest ();
        String deviceNo = DevicesManager.getInstance ().getDefaultDevices ();
        request.setDeviceNo ( deviceNo );
        if ( "0".equals ( flag ) ) {
            request.setUserName2 ( userName );
        } else if ( "1".equals ( flag ) ) {
            request.setUserName1 ( userName );
        }
        ApiManager.getApiService ().changeDevicesUserName ( request )
                .compose ( RxUtils.applySchedulers () )
                .subscribe ( new BaseObserver<Object> ( this ) {
            @Override
            protected void onSuccess(Object data) {
                // The label and the cached entry change only after the server accepts the new
                // name. If no cached entry exists, only the label changes.
                name.setText ( userName );
                mView.showTipMsg ( MyApplication.getInstance ().getString ( R.string.s_change_success ) );
                BindDevicesResponse entInfo = new Gson ().fromJson ( SPUtils.getInstance ().getString ( deviceNo ), BindDevicesResponse.class );
                if ( entInfo != null ) {
                    if ( "0".equals ( flag ) ) {
                        entInfo.setUserName2 ( userName );
                    } else if ( "1".equals ( flag ) ) {
                        entInfo.setUserName1 ( userName );
                    }
                    // The renamed device is the one the request named, even if the default changed
                    // meanwhile.
                    DevicesManager.getInstance ().changeDevicesUserName ( deviceNo, entInfo );
                }
            }
            
            @Override
            protected void onFailed(ErrorBean error) {
            
            }
        } );
    }
}
