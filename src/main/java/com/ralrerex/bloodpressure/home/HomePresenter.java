/*
 * Serves the home screen's two server calls, both aimed at the device that DevicesManager reports
 * as default: paging one role's health records, and renaming the user that a role maps to on that
 * device. Each call builds a request object, runs it through RxUtils.applySchedulers and is
 * answered by a BaseObserver bound to this presenter, whose callbacks report to the view held in
 * mView. A successful rename also rewrites the device record stored in SPUtils and hands it to
 * DevicesManager, so the locally kept names follow the server.
 */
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

public class HomePresenter extends BasePresenter<HomeContacts.View> implements HomeContacts.Presenter {
    
    @Override
    public void queryHealthRecordList(String healthRole, int pageNo) {
        HomeLastCheckRequest request = new HomeLastCheckRequest ();
        request.setDeviceNo ( DevicesManager.getInstance ().getDefaultDevices () );
        request.setHealthRole ( healthRole );
        // Both paging values go out as strings: pageNo 2 is sent as "2", and the size as "20".
        request.setPageNo ( String.valueOf ( pageNo ) );
        request.setPageSize ( String.valueOf ( 20 ) );
        // A success hands the list straight to the view; every failure, whatever the ErrorBean
        // holds, ends in the same view call with no details passed on.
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
    public void changeDevicesName(String healthRole, String newUserName, DrawableTextView drawableTextView) {
        ChangeUserNameRequest request = new ChangeUserNameRequest ();
        String deviceNo = DevicesManager.getInstance ().getDefaultDevices ();
        request.setDeviceNo ( deviceNo );
        // Role "0" maps to the second user name and "1" to the first; any other role leaves both
        // names unset, yet the request is still sent.
        if ( "0".equals ( healthRole ) ) {
            request.setUserName2 ( newUserName );
        } else if ( "1".equals ( healthRole ) ) {
            request.setUserName1 ( newUserName );
        }
        ApiManager.getApiService ().changeDevicesUserName ( request )
                .compose ( RxUtils.applySchedulers () )
                .subscribe ( new BaseObserver<Object> ( this ) {
            @Override
            protected void onSuccess(Object data) {
                // The label changes only after the server accepts the name, so a failed request
                // leaves the old text showing.
                drawableTextView.setText ( newUserName );
                mView.showTipMsg ( MyApplication.getInstance ().getString ( R.string.s_change_success ) );
                // The device record is kept as JSON under the device number; when nothing stored
                // there parses to an object, the cache update is skipped even though the label and
                // message have already changed.
                BindDevicesResponse deviceInfo = new Gson ().fromJson ( SPUtils.getInstance ().getString ( deviceNo ), BindDevicesResponse.class );
                if ( deviceInfo != null ) {
                    if ( "0".equals ( healthRole ) ) {
                        deviceInfo.setUserName2 ( newUserName );
                    } else if ( "1".equals ( healthRole ) ) {
                        deviceInfo.setUserName1 ( newUserName );
                    }
                    // The renamed device is the one the request named, even if the default changed
                    // meanwhile.
                    DevicesManager.getInstance ().changeDevicesUserName ( deviceNo, deviceInfo );
                }
            }
            
            @Override
            protected void onFailed(ErrorBean error) {
            
            }
        } );
    }
}
