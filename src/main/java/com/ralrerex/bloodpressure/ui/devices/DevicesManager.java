/*
 * Keeps the user's bound devices in SharedPreferences file "devices_manage": the device list is a
 * JSON array under "devices", and the default device is stored separately as JSON under
 * "default_devices". One process-wide instance caches the default device, loaded once when it is
 * built. Each list operation reads the whole array, deserializes it, changes it and writes it all
 * back. getDevices does not trust the stored names and flags: it recomputes names from list
 * position and the default flag from the cached default. Adding to an empty store also makes that
 * device the default and posts ChangeDefaultDevicesEvent.
 */
package com.ralrerex.bloodpressure.ui.devices;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.ralrerex.bloodpressure.MyApplication;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.event.ChangeDefaultDevicesEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备管理类
 */
public class DevicesManager {
    private static final String SP_NAME = "devices_manage";
    private static final String SP_KEY = "devices";
    private static final String SP_KEY_DEFAULT = "default_devices";
    /**
     * One Gson instance serves all reads and writes of both keys.
     */
    private Gson gson;
    //默认设备
    private DevicesBean defaultDevices;


    /**
     * Holder class idiom: the instance is built on the first getInstance call, and JVM class
     * initialization runs that construction only once, even across threads.
     */
    private static class SingletonClassInstance {
        private static final DevicesManager instance = new DevicesManager();
    }

    public static DevicesManager getInstance() {
        return DevicesManager.SingletonClassInstance.instance;
    }

    private DevicesManager() {
        gson = new Gson();
        // When no default is stored, defaultDevices stays null, and getDefaultDevices returns null
        // until setDefaultNo or a first addDevice sets one.
        String devices = SPUtils.getInstance(SP_NAME).getString(SP_KEY_DEFAULT);
        if (!TextUtils.isEmpty(devices)) {
            defaultDevices = gson.fromJson(devices, DevicesBean.class);
        }
    }

    /**
     * Only the default key is written here; the stored list is not rewritten and no event is
     * posted, so callers that need listeners told must post the event themselves.
     */
    public void setDefaultNo(DevicesBean bean){
        bean.setDefault(true);
        defaultDevices = bean;
        SPUtils.getInstance(SP_NAME).put(SP_KEY_DEFAULT,gson.toJson(bean));
    }

    public DevicesBean getDefaultDevices() {
        return defaultDevices;
    }

    /**
     * 添加新设备
     */
    public void addDevice(DevicesBean devicesBean) {
        Log.e("addDevice",gson.toJson(devicesBean));
        // A device with an empty number is dropped without any change to storage.
        if (!TextUtils.isEmpty(devicesBean.getDeviceNo())) {
            List<DevicesBean> list = new ArrayList<>();
            String json = SPUtils.getInstance(SP_NAME).getString(SP_KEY);
            // The first device stored becomes the default, and the event is posted before the list
            // itself is saved at the end of this method.
            if (TextUtils.isEmpty(json)) {
                list.add(devicesBean);
                setDefaultNo(devicesBean);
                EventBus.getDefault().post(new ChangeDefaultDevicesEvent());
            } else {
                // Later devices are appended without checking for duplicates; AddPresenter does
                // that check before calling here.
                list.addAll(gson.fromJson(json, new TypeToken<List<DevicesBean>>() {
                }.getType()));
                list.add(devicesBean);
            }
            SPUtils.getInstance(SP_NAME).put(SP_KEY, gson.toJson(list));
        }
    }

    /**
     * 删除设备
     */
    public void deleteDevice(DevicesBean bean) {
        if(bean != null){
            String deviceNo = bean.getDeviceNo();
            // Deleting the current default device is refused and returns without any change.
            if(defaultDevices != null && deviceNo.equals(defaultDevices.getDeviceNo())){
                return;
            }
            String json = SPUtils.getInstance(SP_NAME).getString(SP_KEY);
            if (!TextUtils.isEmpty(json)) {
                List<DevicesBean> list = gson.fromJson(json, new TypeToken<List<DevicesBean>>() {
                }.getType());
                // Gson builds new objects for the list, so matching depends on DevicesBean's
                // equals and not on the caller's instance being stored.
                if(list.contains(bean)){
                    list.remove(bean);
                }
                SPUtils.getInstance(SP_NAME).put(SP_KEY, gson.toJson(list));
            }
        }
    }
    /**
     * 更新设备
     */
    public void updateDevice(DevicesBean bean) {
        if(bean != null){
            String json = SPUtils.getInstance(SP_NAME).getString(SP_KEY);
            if (!TextUtils.isEmpty(json)) {
                List<DevicesBean> list = gson.fromJson(json, new TypeToken<List<DevicesBean>>() {
                }.getType());
                if(list.contains(bean)){
                    // The first element equal to bean is replaced by the given bean, keeping its
                    // position in the list.
                    list.set(list.indexOf(bean),bean);
                }
                // The list is written back even when no element matched.
                SPUtils.getInstance(SP_NAME).put(SP_KEY, gson.toJson(list));
            }
        }
    }

    /**
     * 获取所有设备
     */
    public List<DevicesBean> getDevices() {
        List<DevicesBean> list = new ArrayList<>();
        String json = SPUtils.getInstance(SP_NAME).getString(SP_KEY);
        if(!TextUtils.isEmpty(json)){
            List<DevicesBean> devices = gson.fromJson(json, new TypeToken<List<DevicesBean>>() {
            }.getType());
            // Names are positional: the third stored device gets the device label plus 3, so
            // deleting an earlier device renumbers the ones after it.
            for (int i = 0; i < devices.size(); i++) {
                DevicesBean bean = devices.get(i);
                bean.setName(MyApplication.getContext().getString(R.string.s_device)+(i+1));
                // Exactly the devices whose number matches the cached default are flagged; with no
                // default set, every device is flagged false.
                if(defaultDevices != null && defaultDevices.getDeviceNo().equals(bean.getDeviceNo())){
                    bean.setDefault(true);
                }else{
                    bean.setDefault(false);
                }
                list.add(bean);
            }
        }
        // A new list is returned each call, and it is empty when nothing is stored.
        return list;
    }
}
