/*
 * Pairs the add-device screen, told when binding succeeds, with a presenter that binds a device
 * number.
 */
package com.ralrerex.bloodpressure.ui.devices.add;

import com.valvatro.base.mvp.BaseView;

public interface AddContacts {
    interface View extends BaseView {
        void addDeviceSuccess();
    }

    interface Presenter {
        void addDevice(String deviceNo);
    }
}
