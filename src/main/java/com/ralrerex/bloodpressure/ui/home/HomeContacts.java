/*
 * Contract between the home screen and its presenter. The presenter loads a device's check records
 * for one user role and renames that role's user, and the view receives the records, a load
 * failure or the confirmed new name. Roles are passed as "1" or "0".
 */
package com.ralrerex.bloodpressure.ui.home;

import com.valvatro.base.mvp.BaseView;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;

import java.util.List;

/**
 * 首页页面契约类
 */
public interface HomeContacts {

    interface View extends BaseView {

        void getHealthData(List<HealthResponse> data);

        /**
         * The records request failed; the list and header keep their contents.
         */
        void getHealthDataFailed();

        void editUserNameSuccess(String healthRole, String newName);
    }

    interface Presenter {
        void getHealthData(String deviceNo, String healthRole);

        void editUserName(String healthRole, String newName, DevicesBean devicesBean);
    }
}
