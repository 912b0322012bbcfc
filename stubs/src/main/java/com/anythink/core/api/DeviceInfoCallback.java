// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): receives the device info.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
