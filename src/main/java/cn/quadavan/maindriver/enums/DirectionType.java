package cn.quadavan.maindriver.enums;

/**
 * 车次方向（direction_type）：1 接，2 送
 */
public enum DirectionType {
    DROP_OFF(2);// 送

    private final int code;

    DirectionType(int code) {
        this.code = code;
    }

    /** 接口里的 direction_type 值 */
    public int getOrdinal() {
        return code;
    }
}
