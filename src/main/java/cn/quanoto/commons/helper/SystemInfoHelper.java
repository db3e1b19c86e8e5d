/*
 * Supplies system information according to the refreshSi setting.
 */
package cn.quanoto.commons.helper;

import cn.quanoto.commons.CommonProperties;
import cn.quanoto.utils.entity.si.SystemInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfoHelper {
    private final Logger logger = LoggerFactory.getLogger(SystemInfoHelper.class);
    private final CommonProperties properties;
    private SystemInfo info;

    public SystemInfoHelper(CommonProperties properties) {
        this.properties = properties;
    }

    public void set(SystemInfo systemInfo) {
        this.info = systemInfo;
    }

    /**
     * Negative refreshSi returns null with a warning. Zero builds a fresh SystemInfo on each call
     * and, if that throws, logs it and falls back to the stored value. Positive returns whatever
     * set() last stored, null before any call.
     */
    public SystemInfo get() {
        if (properties.getRefreshSi() < 0) {
            logger.warn("您设置的不能获取系统信息");
            return null;
        }
        if (properties.getRefreshSi() == 0) {
            try {
                SystemInfo systemInfo = new SystemInfo();
                systemInfo.copyTo();
                return systemInfo;
            } catch (Exception ex) {
                logger.error("获取系统信息出错", ex);
            }
        }
        return info;
    }
}
