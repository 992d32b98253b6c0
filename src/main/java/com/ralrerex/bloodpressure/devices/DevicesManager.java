/*
 * Keeps the bound devices in SharedPreferences through SPUtils. SP_DEVICES_LIST holds a
 * comma-joined list of device numbers, SP_DEVICES_DEFAULT holds the default number, and each
 * device's BindDevicesResponse is stored as JSON under a key equal to its own number. putDevice
 * appends to the list and stores the JSON. The first device added also becomes the default.
 * deleteDevice removes the number from the list and drops its JSON. Changing the default posts a
 * DefaultDevicesChangeEvent on the default EventBus.
 */
package com.ralrerex.bloodpressure.devices;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.ralrerex.bloodpressure.model.entity.DevicesEntity;
import com.ralrerex.bloodpressure.model.event.DefaultDevicesChangeEvent;
import com.ralrerex.bloodpressure.model.response.BindDevicesResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DevicesManager {

    public static final String SP_DEVICES_LIST = "sp_devices_list";
    public static final String SP_DEVICES_DEFAULT = "sp_devices_default";

    /**
     * The holder class is initialized on the first getInstance call, so exactly one manager is
     * created at that point.
     */
    private static class SingletonClassInstance {
        private static final DevicesManager INSTANCE = new DevicesManager();
    }

    public static DevicesManager getInstance() {
        return DevicesManager.SingletonClassInstance.INSTANCE;
    }

    private DevicesManager() {
    }

    /**
     * Writes whatever is passed and posts the event on every call, even when the value is
     * unchanged.
     */
    public void setDefaultDevices(String deviceNo) {
        SPUtils.getInstance().put(SP_DEVICES_DEFAULT, deviceNo);
        EventBus.getDefault().post(new DefaultDevicesChangeEvent());
    }

    public String getDefaultDevices() {
        // An empty string means no default device is set.
        return SPUtils.getInstance().getString(SP_DEVICES_DEFAULT, "");
    }

    /**
     * Returns null when there is no default or no JSON is stored under the default number's key.
     */
    public BindDevicesResponse getDefaultDeviceUserName() {
        if (hasDefaultDevices()) {
            String json = SPUtils.getInstance().getString(getDefaultDevices(), "");
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, BindDevicesResponse.class);
            }
        }
        return null;
    }

    /**
     * 设备号使用,分割拼接保存List
     *
     * @param deviceNo
     */
    public void putDevice(String deviceNo, BindDevicesResponse bindDevicesResponse) {
        String listStr = SPUtils.getInstance().getString(SP_DEVICES_LIST);
        String newListStr = "";

        // With an empty list, the first device also becomes the default, which posts the change
        // event.
        if (TextUtils.isEmpty(listStr)) {
            newListStr = deviceNo;
            setDefaultDevices(deviceNo);
        } else {
            // No duplicate check happens here. For example, adding "b" to "a" stores "a,b".
            // Callers such as the bind presenter check isBind first.
            newListStr = listStr + "," + deviceNo;
        }

        SPUtils.getInstance().put(SP_DEVICES_LIST, newListStr);
        SPUtils.getInstance().put(deviceNo, new Gson().toJson(bindDevicesResponse));
    }

    /**
     * Replaces only the stored JSON and leaves the list and the default as they are. An empty
     * number or a null response is ignored.
     */
    public void changeDevicesUserName(String deviceNo, BindDevicesResponse response) {
        if (!TextUtils.isEmpty(deviceNo) && response != null) {
            SPUtils.getInstance().put(deviceNo, new Gson().toJson(response));
        }
    }

    public void deleteDevice(String deviceNo) {
        if (!TextUtils.isEmpty(deviceNo)) {
            String listStr = SPUtils.getInstance().getString(SP_DEVICES_LIST);
            if (!TextUtils.isEmpty(listStr)) {
                String newListStr = listStr;
                // Only whole numbers match: removing "b" from "a,b,c" matches ",b," and gives
                // "a,c", removing "a" gives "b,c" and removing "c" gives "a,b", while "ab,b"
                // loses only "b".
                if (listStr.equals(deviceNo)) {
                    newListStr = "";
                } else if (listStr.startsWith(deviceNo + ",")) {
                    newListStr = listStr.substring(deviceNo.length() + 1);
                } else if (listStr.contains("," + deviceNo + ",")) {
                    newListStr = listStr.replace("," + deviceNo + ",", ",");
                } else if (listStr.endsWith("," + deviceNo)) {
                    newListStr = listStr.substring(0, listStr.length() - deviceNo.length() - 1);
                }

                // When no branch matched, the unchanged list is written back.
                SPUtils.getInstance().put(SP_DEVICES_LIST, newListStr);
            }

            // The device's JSON is removed even if the number was not in the list.
            SPUtils.getInstance().remove(deviceNo);
        }
    }

    public boolean hasDefaultDevices() {
        return !TextUtils.isEmpty(getDefaultDevices());
    }

    /**
     * Builds a fresh list on each call, with only the device number set on each entity. For
     * example, "a,b" gives two entities, "a" and "b".
     */
    public List<DevicesEntity> getDevicesList() {
        List<DevicesEntity> list = new ArrayList<>();
        String listStr = SPUtils.getInstance().getString(SP_DEVICES_LIST);
        if (!TextUtils.isEmpty(listStr)) {
            if (listStr.contains(",")) {
                String[] split = listStr.split(",");
                for (int i = 0; i < split.length; i++) {
                    DevicesEntity entity = new DevicesEntity();
                    entity.setDeviceNo(split[i]);
                    list.add(entity);
                }
            } else {
                DevicesEntity entity = new DevicesEntity();
                entity.setDeviceNo(listStr);
                list.add(entity);
            }
        }
        return list;
    }

    public boolean isBind(String deviceNo) {
        // Checks whether the number is one of the numbers in the stored comma-joined list.
        return Arrays.asList(SPUtils.getInstance().getString(SP_DEVICES_LIST).split(",")).contains(deviceNo);
    }
}
