/*
 * Refreshes system information on a schedule. A task runs once a second and counts ticks in
 * secondsSinceRefresh. Once that count passes the configured refreshSi, it builds a new SystemInfo
 * and stores it through SystemInfoHelper.
 */
package cn.quanoto.commons.task;

import cn.quanoto.commons.CommonProperties;
import cn.quanoto.commons.helper.SystemInfoHelper;
import cn.quanoto.utils.entity.si.SystemInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@EnableScheduling
@Component
public class SystemInfoTask {
    private final Logger logger = LoggerFactory.getLogger(SystemInfoTask.class);
    @Autowired
    private CommonProperties properties;
    @Autowired
    private SystemInfoHelper systemInfoHelper;
    /**
     * A value of -1 means no refresh has run yet, so the first tick with refreshSi above zero
     * calls exec at once.
     */
    AtomicInteger secondsSinceRefresh = new AtomicInteger(-1);

    @Scheduled(fixedRate = 1000)
    private void task() {
        int refreshSi = properties.getRefreshSi();

        if (refreshSi > 0) {
            // 初始化 如果从来没执行过 直接调用
            if (secondsSinceRefresh.get() == -1) {
                exec();
            } else {
                // 不为-1  则 自增1 如果超过阈值 则 调用
                int current = secondsSinceRefresh.getAndAdd(1);
                // current is the value from before the increment. With refreshSi 3 the counter
                // reads 0, 1, 2, 3, 4, so exec runs on the fifth tick, which is every 5 seconds.
                if (current > properties.getRefreshSi()) {
                    exec();
                }
            }
        }
    }

    private void exec() {
        // The counter is reset before the work runs, so a refresh that fails still waits a full
        // interval before the next try.
        secondsSinceRefresh.set(0);
        try {
            SystemInfo systemInfo = new SystemInfo();
            systemInfo.copyTo();
            systemInfoHelper.set(systemInfo);
        } catch (Exception ex) {
            logger.debug("执行获取系统信息出错：{}", ex.getMessage());
        }

    }

}
