/*
 * Empty MVP contract pairing the device management view with its presenter.
 */
package com.ralrerex.bloodpressure.ui.devices.manage;

import com.valvatro.base.mvp.BaseView;

/**
 * 管理设备页面契约类
 */
public interface ManageContacts {

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
