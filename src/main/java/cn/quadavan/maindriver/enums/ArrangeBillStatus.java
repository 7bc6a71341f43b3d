package cn.quadavan.maindriver.enums;

/**
 * 车次账单状态（bill_status）
 */
public enum ArrangeBillStatus {
    RESET_REJECTED(-2),// 账单被重置
    DEFAULT(-1),// 未报账
    AUDIT_NOT_PASS(0),// 待审核
    REJECTED(5),// 被驳回（报账不符）
    AUDIT_PASSED(10),// 审核通过，待交钱
    CREATED_PAY_ORDER(15),// 已生成交钱单，待交钱
    PAYED(20);// 已交钱，已对账

    private final int status;

    ArrangeBillStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 按状态码取状态，未知的视为未报账
     */
    public static ArrangeBillStatus trans(int status) {
        for (ArrangeBillStatus s : values()) {
            if (s.status == status) return s;
        }
        return DEFAULT;
    }
}
