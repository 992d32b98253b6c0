/*
 * Defines the home screen contract: the presenter loads one page of health records for a role or
 * renames a role's user, and the view is told whether the record load succeeded or failed.
 */
package com.ralrerex.bloodpressure.home;

import com.valvatro.base.mvp.BaseView;
import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.util.List;

public interface HomeContacts {
    interface View extends BaseView {
        void queryHealthRecordListSuccess(List<HomeLastCheckResponse> responseList);
        void queryHealthRecordListFailed();
    }

    interface Presenter {
        void queryHealthRecordList(String healthRole, int pageNo);
        void changeDevicesName(String healthRole, String newUserName, DrawableTextView drawableTextView);
    }
}
