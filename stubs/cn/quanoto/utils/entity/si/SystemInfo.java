/*
 * Stand-in for the system info entity of the separate cn.quanoto.utils library, which is not
 * published: copyTo reads this machine's current figures from the JDK's management beans.
 */
package cn.quanoto.utils.entity.si;

import java.lang.management.ManagementFactory;

import com.sun.management.OperatingSystemMXBean;

/**
 * 系统信息
 */
public class SystemInfo {
    private String osName;
    private String osArch;
    private int cpuCores;
    private double cpuLoad;
    private long totalMemory;
    private long freeMemory;
    private long jvmTotalMemory;
    private long jvmMaxMemory;
    private long jvmFreeMemory;
    private String javaVersion;

    /**
     * 读取当前系统信息
     *
     * @throws Exception 异常
     */
    public void copyTo() throws Exception {
        OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        Runtime runtime = Runtime.getRuntime();
        osName = os.getName();
        osArch = os.getArch();
        cpuCores = runtime.availableProcessors();
        cpuLoad = os.getSystemCpuLoad();
        totalMemory = os.getTotalPhysicalMemorySize();
        freeMemory = os.getFreePhysicalMemorySize();
        jvmTotalMemory = runtime.totalMemory();
        jvmMaxMemory = runtime.maxMemory();
        jvmFreeMemory = runtime.freeMemory();
        javaVersion = System.getProperty("java.version");
    }

    public String getOsName() {
        return osName;
    }

    public String getOsArch() {
        return osArch;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public double getCpuLoad() {
        return cpuLoad;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getJvmTotalMemory() {
        return jvmTotalMemory;
    }

    public long getJvmMaxMemory() {
        return jvmMaxMemory;
    }

    public long getJvmFreeMemory() {
        return jvmFreeMemory;
    }

    public String getJavaVersion() {
        return javaVersion;
    }
}
