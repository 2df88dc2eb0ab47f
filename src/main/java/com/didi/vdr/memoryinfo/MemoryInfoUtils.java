/*
 * Decides whether the device and the current process have enough memory, using thresholds passed
 * in as an array of doubles. checkMemoryInfo copies that array into static fields, then runs the
 * system check and the app check. The system check parses the first lines of /proc/meminfo. The
 * app check reads heap figures from Runtime, native heap figures from android.os.Debug and VmSize
 * from /proc/<pid>/status. Each check converts its readings to MB, compares them with the
 * thresholds, logs them and, when detection is enabled, sends one tracking event; read or parse
 * errors are logged and count as enough memory.
 */
package com.didi.vdr.memoryinfo;

import android.os.Debug;
import android.text.TextUtils;

import com.didi.vdr.OrderState;
import com.didi.vdr.SensorConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.SafeCollector;
import com.didichuxing.appcontext.appcontext.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static: checkMemoryInfo writes the switch and threshold fields and both checks
 * read them, so they act as shared process-wide state between calls.
 */
public class MemoryInfoUtils {
    //内存监控开关key
    public static final String keyUseAppMemoryInfo = "use_app_memory_info";
    //系统内存监控开关key
    public static final String keyUseSystemMemoryInfo = "use_system_memory_info";
    //内存监控配置key
    public static final String keyMemoryInfoControl = "eskf_memory_info_control";
    //虚拟陀螺仪配置key
    public static final String keyVirtualGyroscopeControl = "eskf_virtual_gyroscope_control";

    //系统内存开关
    public static double sysMemEnabled = -1.0D;
    //系统内存总量失败阈值
    public static double sysTotalMemThreshold = -1.0D;
    //系统可用内存失败阈值
    public static double sysAvailMemThreshold = -1.0D;
    //单位MB
    public static final String keySysTotalMemThreshold = "system_total_mem_enough_threshold";
    /**
     * Threshold keys carry values in MB, the same unit the checks convert their readings to before
     * comparing.
     */
    public static final String keySysAvailMemThreshold = "system_avail_mem_enough_threshold";

    //应用内存开关
    public static double appMemoryEnabled =-1.0D;
    //应用系统内存自由空间失败阈值
    public static double sysFreeMemThreshold = -1.0D;
    //虚拟机内存最大可用失败阈值
    public static double vmHeapLimitThreshold = -1.0D;
    //虚拟机总内存失败阈值
    public static double totalVmHeapThreshold = -1.0D;
    //虚拟机自由可用内存失败阈值
    public static double freeVmHeapThreshold = -1.0D;
    //native层已分配内存失败阈值
    public static double nativeHeapAllocThreshold = -1.0D;
    //native层总内存大小失败阈值
    public static double nativeHeapSizeThreshold = -1.0D;
    //native层空闲内存大小失败阈值
    public static double nativeHeapFreeThreshold = -1.0D;

    //开关取值
    public static final double sysMemEnabledOn = 1.0D;
    /**
     * Both switches use 1.0 for on and 0.0 for off; the checks test only for on, so 0 disables a
     * check simply because it differs from 1.0.
     */
    public static final double appMemEnabledOn = 1.0D;
    public static final double sysMemEnabledOff = 0.0D;
    public static final double appMemEnabledOff = 0.0D;

    //默认阈值
    public static final double defaultSysTotalMemThreshold = -1.0D;
    /**
     * Same -1 as the threshold fields start with; a -1 threshold cannot be met by a reading of 0
     * or more.
     */
    public static final double defaultSysAvailMemThreshold = -1.0D;
    public static final double defaultSysFreeMemThreshold = -1.0D;
    public static final double defaultVmHeapLimitThreshold = -1.0D;
    public static final double defaultTotalVmHeapThreshold = -1.0D;
    public static final double defaultFreeVmHeapThreshold = -1.0D;
    public static final double defaultNativeHeapAllocThreshold = -1.0D;
    public static final double defaultNativeHeapSizeThreshold = -1.0D;
    public static final double defaultNativeHeapFreeThreshold = -1.0D;

    public static String noSysMemPhoneTypes = "";
    public static String noAppMemPhoneTypes = "";

    /**
     * Numbered like the capture groups of the pattern in checkSysMemory (1 MemTotal, 2 MemFree, 3
     * MemAvailable, 4 Buffers); that method writes the group numbers as literals rather than
     * through these constants.
     */
    public static final int memTotalIndex = 1;
    public static final int memFreeIndex = 2;
    public static final int memAvailableIndex = 3;
    public static final int buffersIndex = 4;
    /**
     * Cap on how many lines of /proc/meminfo readSysMemInfo keeps; a field listed below the fifth
     * line is not seen by the pattern and keeps -1.
     */
    public static final int maxMemInfoLines = 5;

    //自由系统内存失败阈值 单位MB
    public static final String keyFreeSystemMemory = "free_system_memory";
    //虚拟机内存最大可用失败阈值 单位MB
    public static final String keyVmHeapSizeLimit = "vm_heap_size_limit";
    //虚拟机已申请内存失败阈值 单位MB
    public static final String keyTotalVmHeapSize = "total_vm_heap_size";
    //虚拟机自由可用内存失败阈值 单位MB
    public static final String keyFreeVmHeapSize = "free_vm_heap_size";
    //native层已分配内存失败阈值 单位MB
    public static final String keyNativeHeapAllocatedSize = "native_heap_allocated_size";
    //native层总内存大小失败阈值 单位MB
    public static final String keyNativeHeapSize = "native_heap_size";
    //native层空闲内存大小失败阈值 单位MB
    public static final String keyNativeHeapFreeSize = "native_heap_free_size";
    //手机型号
    public static final String keyPhoneType = "phone_type";
    //不使用系统内存信息的手机型号
    public static final String keyPhoneTypeNoSysMem = "phone_type_no_use_sys_mem";
    //不使用应用内存信息的手机型号
    public static final String keyPhoneTypeNoAppMem = "phone_type_no_use_app_mem";
    /**
     * 检测内存信息
     */
    public static boolean checkMemoryInfo(double[] memoryInfoConfig) {
        //启动eskf时是否进行系统内存检测，判断手机内存是否够用
        if (memoryInfoConfig != null && memoryInfoConfig.length >= 11) {
            // The array is read by position: indices 0 to 2 configure the system check, and
            // elements past index 10 are ignored.
            sysMemEnabled = memoryInfoConfig[0];
            sysTotalMemThreshold = memoryInfoConfig[1];
            sysAvailMemThreshold = memoryInfoConfig[2];

            //启动eskf时是否进行应用内存检测，判断应用内存是否够用
            appMemoryEnabled = memoryInfoConfig[3];
            // Indices 4 to 10 are MB thresholds; index 4 is grouped with the app settings but is
            // read by checkSysMemory against MemFree.
            sysFreeMemThreshold = memoryInfoConfig[4];
            vmHeapLimitThreshold = memoryInfoConfig[5];
            totalVmHeapThreshold = memoryInfoConfig[6];
            freeVmHeapThreshold = memoryInfoConfig[7];
            nativeHeapAllocThreshold = memoryInfoConfig[8];
            nativeHeapSizeThreshold = memoryInfoConfig[9];
            nativeHeapFreeThreshold = memoryInfoConfig[10];

            //检测系统内存
            final boolean sysMemIsEnough = checkSysMemory();
            //检测应用内存
            final boolean appMemIsEnough = checkAppMemory();
            // Both checks have already run here, so each one logs and reports its own readings
            // even when the other has failed.
            Logger.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough
                    + ",appMemIsEnough:" + appMemIsEnough);
            return sysMemIsEnough && appMemIsEnough;
        } else {
            Logger.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
        }
        // A null or shorter config skips both checks and returns true, so a bad config does not
        // block the caller; the static fields keep whatever they held before.
        return true;
    }

    /**
     * 检测系统内存
     *
     * @return true可用,false没有
     */
    public static boolean checkSysMemory() {
        String procMemInfo;
        // Any Throwable from reading or parsing is caught below, and the method then falls through
        // to true.
        try {
            //检测是否要检测系统内存信息
            boolean isUseSysMemInfo = sysMemEnabled == sysMemEnabledOn;
            if (isUseSysMemInfo) {
                // The result is the first five lines joined by commas, such as "MemTotal: 3906252
                // kB,MemFree: ...,"; an empty string means the file could not be read.
                procMemInfo = readSysMemInfo();
                if (procMemInfo == null || procMemInfo.isEmpty()) {
                    Logger.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                    return true;
                }
                //利用正则表达式获取MemTotal、MemFree、MemAvailable、Buffers、Cached的值
                Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                if (pattern == null) {
                    Logger.getInstance().log("MemoryInfoUtils::pattern is null");
                    return true;
                }
                Matcher matcher = pattern.matcher(procMemInfo);
                if (matcher == null) {
                    Logger.getInstance().log("MemoryInfoUtils::matcher is null");
                    return true;
                }

                double systemMemory = -1.0D;
                double freeSystemMemory = -1.0D;
                double availMemory = -1.0D;
                double buffers = -1.0D;
                double cached = -1.0D;
                // Each find matches exactly one alternative, so on each pass only one of the five
                // groups is non-null; a field whose line never matched keeps -1. A digit run too
                // long for a long throws NumberFormatException, which the outer catch turns into
                // true.
                while (matcher.find()) {
                    if (matcher.group(1) != null) {
                        systemMemory = Long.parseLong(matcher.group(1));
                    }
                    if (matcher.group(2) != null) {
                        freeSystemMemory = Long.parseLong(matcher.group(2));
                    }
                    if (matcher.group(3) != null) {
                        availMemory = Long.parseLong(matcher.group(3));
                    }
                    if (matcher.group(4) != null) {
                        buffers = Long.parseLong(matcher.group(4));
                    }
                    if (matcher.group(5) != null) {
                        cached = Long.parseLong(matcher.group(5));
                    }
                }

                //将KB转换为MB
                systemMemory = kbToMb(systemMemory);
                // After conversion, MemTotal 3906252 kB becomes 3814.7 MB, the unit the thresholds
                // use; a -1 stays -1.
                availMemory = kbToMb(availMemory);
                freeSystemMemory = kbToMb(freeSystemMemory);
                buffers = kbToMb(buffers);
                cached = kbToMb(cached);
                Logger.getInstance().log("MemoryInfoUtils::sysMemoryInfo:" + systemMemory + ","
                        + availMemory + "," + freeSystemMemory + "," + buffers + "," + cached);
                // Flags start at 1 (enough) and drop to 0 when a test fails; the return value
                // depends only on these three flags.
                int totalMemFlag = 1;
                int availMemFlag = 1;
                int freeMemFlag = 1;
                // Holds the shortfall entries and, when detection is on, all readings, so one
                // event carries both.
                HashMap<String, Object> omegasMap = new HashMap<>();
                // A reading at or below its MB threshold counts as not enough. The default
                // threshold of -1 can never be met by a value of 0 or more, so that test is off. A
                // field that was never matched stays -1 and is not checked.
                if (systemMemory >= 0.0D && systemMemory <= sysTotalMemThreshold) {
                    totalMemFlag = 0;
                    omegasMap.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                    omegasMap.put("ad_sys_mem_total_not_enough", systemMemory);
                }
                if (availMemory >= 0.0D && availMemory <= sysAvailMemThreshold) {
                    availMemFlag = 0;
                    omegasMap.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                    omegasMap.put("ad_sye_mem_avai_not_enough", availMemory);
                }
                // Example: with sysFreeMemThreshold 200 and MemFree 180.25 MB, freeMemFlag becomes
                // 0 and the method returns false even if total and available pass.
                if (freeSystemMemory >= 0.0D && freeSystemMemory <= sysFreeMemThreshold) {
                    freeMemFlag = 0;
                    omegasMap.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                    omegasMap.put("ad_sys_mem_free_not_enough", freeSystemMemory);
                }
                // The event is sent only when detection is enabled; otherwise the shortfall
                // entries put above are built but not reported, and the failure shows only in the
                // log.
                if(SensorConfig.isDetectionEnabled()) {
                    omegasMap.put("ad_sys_mem_info_detection", "true");
                    omegasMap.put("ad_sys_mem_total", systemMemory);
                    omegasMap.put("ad_sys_mem_available", availMemory);
                    omegasMap.put("ad_sys_mem_free", freeSystemMemory);
                    omegasMap.put("device_model", SafeCollector.getDeviceModel());
                    omegasMap.put("order_id", OrderState.orderId);
                    omegasMap.put("driver_state", OrderState.driverState);
                    omegasMap.put("is_back_ground", SafeCollector.isBackground());
                    // The app check sends the same event name; the ad_sys_ keys tell the two
                    // apart.
                    OmegaSDK.trackEvent("pub_sensor_register_failed_bt", omegasMap);
                }

                //如果系统总内存或者系统可用内存或系统可用自由空间有一个不够，则认为内存不够用
                if (freeMemFlag == 0 || availMemFlag == 0 || totalMemFlag == 0) {
                    Logger.getInstance().log("MemoryInfoUtils::sysMemory is not enough:"
                            + systemMemory + "," + availMemory + "," + freeSystemMemory);
                    return false;
                }
            } else {
                Logger.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable e) {
            Logger.getInstance().log("systemMemoryIsEnough throwable e:" + e.toString());
        }
        // Reached when the switch is off, an exception was caught, the read was empty, or every
        // test passed.
        return true;
    }

    // KB to MB with two decimals; a field not found (negative) stays as it is.
    private static double kbToMb(double kb) {
        // Example: 512 kB gives 0.5, and 3906252 kB gives 3814.69921875, times 100 rounded to
        // 381470, then 3814.7; a kept -1 lets the caller's >= 0 guards skip that field.
        return kb < 0 ? kb : Math.round(kb / 1024.0 * 100) / 100.0;
    }

    /**
     * 获取虚拟机最大可用内存大小
     *
     * @return 获取虚拟机最大可用内存大小
     */
    public static long getVmHeapLimit() {
        // In bytes: the largest heap Runtime will try to use; checkAppMemory converts it to MB.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * 获取虚拟机已申请内存的大小
     *
     * @return 获取虚拟机已申请内存的大小
     */
    public static long getTotalVmHeap() {
        // In bytes: heap currently reserved by the runtime, which can grow toward getVmHeapLimit.
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * 返回虚拟机内存中当前剩余的可用的空闲内存
     *
     * @return 返回虚拟机内存中当前剩余的可用的空闲内存
     */
    public static long getFreeVmHeap() {
        // In bytes: unused space inside the currently reserved heap, not inside the maximum.
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * 获取虚拟机已使用内存的大小
     *
     * @return 获取虚拟机已使用内存的大小
     */
    public static long getUsedVmHeap() {
        Runtime rt = Runtime.getRuntime();
        // Two separate Runtime calls, so an allocation between them can shift the difference
        // slightly.
        return rt.totalMemory() - rt.freeMemory();
    }

    /**
     * 获取native层已分配内存的大小
     *
     * @return 获取native层已分配内存的大小
     */
    public static long getNativeHeapAllocatedSize() {
        // In bytes, like the other two native heap getters; checkAppMemory converts all three to
        // MB.
        return Debug.getNativeHeapAllocatedSize();
    }

    /**
     * 获取native层的总内存
     *
     * @return 获取native层的总内存
     */
    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    /**
     * 获取native层的空闲内存
     *
     * @return 获取native层的空闲内存
     */
    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * 获取当前进程的pid
     *
     * @return 当前进程的pid
     */
    private static int getPid() {
        // Used by getVmSize to build this process's /proc status path.
        return android.os.Process.myPid();
    }

    /**
     * 读取输入流中的字符串
     *
     * @param is 输入流
     * @return 输入流中的字符串
     */
    public static String readStreamToString(InputStream is) {
        BufferedReader br = null;
        String line = null;
        StringBuilder sb = new StringBuilder();

        try {
            // Decodes as UTF-8 line by line and appends '\n' after each line, so the result ends
            // with a newline and "\r\n" endings come back as "\n".
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (Exception e) {
            // On a read error the text read so far is still returned, never null.
            Logger.getInstance().log("convertStreamToString exception:" + e.toString());
        } finally {
            if (br != null) {
                try {
                    // Closing the BufferedReader also closes the stream passed in, so the caller
                    // gets it back closed.
                    br.close();
                } catch (IOException e) {
                    Logger.getInstance().log("convertStreamToString IOException:" + e.toString());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 读取文件中的字符串
     *
     * @param filePath 文件路径
     * @return 文件中的字符串
     */
    public static String readFileToString(String filePath) {
        // Starts as "" so a missing or unreadable file yields an empty string rather than null,
        // which getVmSize treats as no data.
        String result = "";
        File file = new File(filePath);
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            result = readStreamToString(fis);
        } catch (Exception e) {
            Logger.getInstance().log("getStringFromFile exception:" + e.toString());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                Logger.getInstance().log("getStringFromFile IOException:" + e.toString());
            }
        }

        return result;
    }

    /**
     * 获取虚拟虚存大小,单位KB
     *
     * @return 获取虚拟虚存大小,单位KB
     */
    public static long getVmSize() {
        // -1 stands for unknown; checkAppMemory only logs this value and compares it with no
        // threshold.
        long vmSize = -1L;
        try {
            int pid = getPid();
            // For example, pid 1234 gives "/proc/1234/status".
            String file = String.format("/proc/%s/status", pid);
            String status = null;
            if (!TextUtils.isEmpty(file)) {
                status = readFileToString(file);
            } else {
                Logger.getInstance().log("MemoryInfoUtils::status is null or empty");
                return vmSize;
            }
            if (status != null) {
                // Trimming first lets an empty or whitespace-only file return -1 early.
                status = status.trim();
                if (status.isEmpty()) {
                    return vmSize;
                }
                String[] statusArray = status.split("\n");
                String temp;
                if (statusArray != null && statusArray.length > 0) {
                    for (String item : statusArray) {
                        temp = item;
                        // Takes the first run of digits on the line, e.g. "VmSize:  1843200 kB"
                        // gives 1843200 (KB); the loop stops at the first such line.
                        if (temp != null && !temp.isEmpty() && temp.startsWith("VmSize")) {
                            Pattern pattern = Pattern.compile("\\d+");
                            if (pattern != null) {
                                Matcher matcher = pattern.matcher(temp);
                                if (matcher != null) {
                                    if (matcher.find()) {
                                        //得到的值单位为KB
                                        vmSize = Long.parseLong(matcher.group());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                //如果前面没有读取到VmSize的值
                if (vmSize == -1L && statusArray != null && statusArray.length >= 13) {
                    //取下标为12的行
                    temp = statusArray[12];
                    // Fallback when no line starts with VmSize: the first number on the line at
                    // index 12 is used instead; a file with fewer than 13 lines leaves -1.
                    Pattern pattern = Pattern.compile("\\d+");
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(temp);
                        if (matcher != null) {
                            if (matcher.find()) {
                                vmSize = Long.parseLong(matcher.group());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.getInstance().log("getVmSize exception:" + e.toString());
        }
        return vmSize;
    }

    /**
     * 检测应用内存
     *
     * @return true可用,false不可用
     */
    public static boolean checkAppMemory() {
        try {
            // Exact comparison with 1.0, so the -1 default or any other value skips every reading
            // and returns true.
            boolean isUseAppMemInfo = appMemoryEnabled == appMemEnabledOn;
            if (isUseAppMemInfo) {
                //将虚拟机最大可用内存单位转换为MB
                double vmHeapLimit = Math.round((double) getVmHeapLimit() / (1024 * 1024) * 100) / 100.0;
                //将虚拟机已申请内存的大小转换为MB
                double totalVmHeap = Math.round((double) getTotalVmHeap() / (1024 * 1024) * 100) / 100.0;
                //将虚拟机自由可用内存大小转换为MB
                double freeVmHeap = Math.round((double) getFreeVmHeap() / (1024 * 1024) * 100) / 100.0;
                //将虚拟机已使用内存的大小转换为MB
                double usedVmHeap = Math.round((double) getUsedVmHeap() / (1024 * 1024) * 100) / 100.0;
                //将native层已分配内存的大小单位转换为MB
                double nativeHeapAllocatedSize = Math.round((double) getNativeHeapAllocatedSize() / (1024 * 1024) * 100) / 100.0;
                //将native层总内存单位转换为MB
                double nativeHeapSize = Math.round((double) getNativeHeapSize() / (1024 * 1024) * 100) / 100.0;
                //将native层空闲内存大小单位转换为MB
                double nativeHeapFreeSize = Math.round((double) getNativeHeapFreeSize() / (1024 * 1024) * 100) / 100.0;
                //获取当前进程的虚拟虚存大小，单位KB
                double vmSize = Math.round(getVmSize() * 100.0) / 100.0;

                // Bytes are divided by 1048576 and rounded to two decimals, e.g. 268435456 bytes
                // gives 256.0 MB; vmSize stays in KB because getVmSize returns KB and the rounding
                // leaves a whole number unchanged. usedVmHeap and vmSize are only logged, never
                // tested.
                Logger.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + vmHeapLimit + "," + totalVmHeap + "," + freeVmHeap + "," + usedVmHeap
                        + "," + nativeHeapAllocatedSize + "," + nativeHeapSize
                        + "," + nativeHeapFreeSize + "," + vmSize);
                // Same scheme as the system check: each flag starts at 1 and drops to 0 when its
                // reading fails.
                int vmHeapLimitFlag = 1;
                int totalVmHeapFlag = 1;
                int freeVmHeapFlag = 1;
                int nativeHeapAllocFlag = 1;
                int nativeHeapSizeFlag = 1;
                int nativeHeapFreeFlag = 1;
                HashMap<String, Object> omegasMap = new HashMap<>();
                // The bound is inclusive: with vmHeapLimitThreshold 128, a 128.0 MB limit fails
                // and 128.01 passes.
                if (vmHeapLimit >= 0.0D && vmHeapLimit <= vmHeapLimitThreshold) {
                    vmHeapLimitFlag = 0;
                    omegasMap.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    omegasMap.put("ad_vm_heap_limit_not_enough", vmHeapLimit);
                }
                if (totalVmHeap >= 0.0D && totalVmHeap <= totalVmHeapThreshold) {
                    totalVmHeapFlag = 0;
                    omegasMap.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    omegasMap.put("ad_total_vm_heap_not_enough", totalVmHeap);
                }
                if (freeVmHeap >= 0.0D && freeVmHeap <= freeVmHeapThreshold) {
                    freeVmHeapFlag = 0;
                    omegasMap.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    omegasMap.put("ad_vm_free_mem_not_enough", freeVmHeap);
                }
                if (nativeHeapAllocatedSize >= 0.0D && nativeHeapAllocatedSize <= nativeHeapAllocThreshold) {
                    nativeHeapAllocFlag = 0;
                    omegasMap.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    omegasMap.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedSize);
                }
                if (nativeHeapSize >= 0.0D && nativeHeapSize <= nativeHeapSizeThreshold) {
                    nativeHeapSizeFlag = 0;
                    omegasMap.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    omegasMap.put("ad_nati_heap_not_enough", nativeHeapSize);
                }
                if (nativeHeapFreeSize >= 0.0D && nativeHeapFreeSize <= nativeHeapFreeThreshold) {
                    nativeHeapFreeFlag = 0;
                    omegasMap.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    omegasMap.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
                }

                // Sent only when detection is enabled, under the same event name as the system
                // check, with ad_app_ keys for the readings.
                if(SensorConfig.isDetectionEnabled()) {
                    omegasMap.put("ad_app_mem_info_detection", "true");
                    omegasMap.put("ad_app_mem_vm_heap_limit", vmHeapLimit);
                    omegasMap.put("ad_app_mem_total_vm_heap", totalVmHeap);
                    omegasMap.put("ad_app_mem_free_vm_heap", freeVmHeap);
                    omegasMap.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
                    omegasMap.put("ad_app_mem_nati_heap", nativeHeapSize);
                    omegasMap.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                    omegasMap.put("device_model", SafeCollector.getDeviceModel());
                    omegasMap.put("order_id", OrderState.orderId);
                    omegasMap.put("driver_state", OrderState.driverState);
                    omegasMap.put("is_back_ground", SafeCollector.isBackground());
                    OmegaSDK.trackEvent("pub_sensor_register_failed_bt", omegasMap);
                }

                //只要有一个值不够，就认为内存不足
                if (vmHeapLimitFlag == 0 || totalVmHeapFlag == 0 || freeVmHeapFlag == 0 || nativeHeapAllocFlag == 0 || nativeHeapSizeFlag == 0 || nativeHeapFreeFlag == 0) {
                    // Logs every reading, including usedVmHeap and vmSize, so the failure line
                    // shows the full picture.
                    Logger.getInstance().log("MemoryInfoUtils::app memory not enough:" + vmHeapLimit + "," + totalVmHeap + "," + freeVmHeap + "," + usedVmHeap
                            + "," + nativeHeapAllocatedSize + "," + nativeHeapSize
                            + "," + nativeHeapFreeSize + "," + vmSize);
                    return false;
                }
            } else {
                Logger.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable e) {
            Logger.getInstance().log("appMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    /**
     * 读取/proc/meminfo中指定行数的值
     *
     * @return 读取/proc/meminfo中指定行数的值
     */
    public static String readSysMemInfo() {
        BufferedReader br = null;
        FileReader fr = null;
        StringBuilder sb = new StringBuilder();
        String readLine = null;
        int linePos = 0;

        try {
            // A failure to open the file is caught below and leaves the builder empty.
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);

            while ((readLine = br.readLine()) != null) {
                if (linePos++ < maxMemInfoLines) {
                    // Lines are joined with commas, leaving a trailing comma; the pattern in
                    // checkSysMemory still finds each field because every field carries its own
                    // label and unit.
                    sb.append(readLine).append(",");
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // Text appended before the error is still returned.
            Logger.getInstance().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            try {
                if (br != null) {
                    // Closing the BufferedReader also closes fr; the explicit close on fr still
                    // runs.
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger.getInstance().log("fr or br close exception:" + e.toString());
            }
        }
        // Returns "" when nothing was read, which checkSysMemory treats as no data and passes.
        return sb.toString();
    }
}
