/*
 * Presenter for device management; it adds nothing to BasePresenter.
 */
package com.ralrerex.bloodpressure.ui.devices.manage;

import com.valvatro.base.mvp.BasePresenter;

public class ManagePresenter extends BasePresenter<ManageContacts.View> implements ManageContacts.Presenter {
}
