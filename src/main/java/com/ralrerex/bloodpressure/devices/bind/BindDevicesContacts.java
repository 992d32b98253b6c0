/*
 * Contract for binding: the presenter checks a device number from a scan or typed input, and the
 * view hears checkDevicesPass once binding succeeds.
 */
package com.ralrerex.bloodpressure.devices.bind;

import com.valvatro.base.mvp.BaseView;

public interface BindDevicesContacts {
    interface View extends BaseView {
        void checkDevicesPass(String deviceNo);
    }

    interface Presenter {
        void checkDevices(String deviceNo);
    }
}
