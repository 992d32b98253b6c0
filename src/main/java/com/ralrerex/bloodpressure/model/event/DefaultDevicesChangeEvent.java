/*
 * An empty marker object; it carries no fields, only its type.
 */
package com.ralrerex.bloodpressure.model.event;

public class DefaultDevicesChangeEvent {
  
  public DefaultDevicesChangeEvent() {
  }
}
