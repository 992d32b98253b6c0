/*
 * Pairs the record list with its presenter: the presenter takes device, role, query date and page
 * number, and answers with one page of results or a failure call.
 */
package com.ralrerex.bloodpressure.ui.home.history.record;

import com.valvatro.base.mvp.BaseView;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;

import java.util.List;

public interface RecordContacts {

    interface View extends BaseView {
        void getDayCheckData(List<HealthResponse> response);

        /**
         * The request for the page asked for failed.
         */
        void getDayCheckDataFailed();
    }

    interface Presenter {
        void getDayCheckData(String deviceNo,String healthRole,String queryDate,int pageNo);
    }

}
