package com.ralrerex.bloodpressure.bean.event;

/**
 *更换默认设备
 */
public class ChangeDefaultDevicesEvent {
}
