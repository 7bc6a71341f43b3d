package cn.quadavan.maindriver.enums;

/**
 * 车次主驾交钱状态（driver_pay_status）
 */
public enum ArrangePayStatus {
    DEFAULT(0),// 未交钱
    ACCOUNT_CHECKING(5);// 对账中

    private final int status;

    ArrangePayStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
