/*
 * Contract between the check-record list and its presenter. There is one paged query, and its
 * answer comes back through either the success callback or the failure callback.
 */
package com.ralrerex.bloodpressure.history.record;

import com.valvatro.base.mvp.BaseView;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.util.List;

public interface RecordContacts {

    interface Presenter{
        /**
         * 按日期分页查询对应成员的检测记录
         */
        void queryHealthRecordList(String queryDate, String healthRole, int pageNo);
    }

    interface View extends BaseView {

        void queryHealthRecordListSuccess(List<HomeLastCheckResponse> list);

        void queryHealthRecordListFailed();
    }
}
