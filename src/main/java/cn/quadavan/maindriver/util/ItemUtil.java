package cn.quadavan.maindriver.util;

/**
 * 报时围栏计算
 */
public class ItemUtil {

    private ItemUtil() {
    }

    /**
     * 司机报 reachTime 分钟后到车场，离车场 estimateTime 分钟的围栏应在此时刻（毫秒）经过
     */
    public static long computeRemindTime(int reachTime, int estimateTime) {
        return System.currentTimeMillis() + Math.max(0, reachTime - estimateTime) * 60_000L;
    }
}
