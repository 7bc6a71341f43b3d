package cn.quadavan.maindriver.enums;

/**
 * 车次主驾服务状态（main_driver_service_status）
 */
public enum ArrangeServiceStatus {
    SERVICING(5),// 正在服务
    SERVICE_FINISHED(10);// 已完成服务

    private final int status;

    ArrangeServiceStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
