package cn.quadavan.maindriver.bean;

/**
 * 省(level 1)/市(level 2)选项；级别和上级编码由调用方的分组体现
 */
public class PCDItem {
    private final String code;
    private final String name;

    public PCDItem(String code, String name, int level) {
        this.code = code;
        this.name = name;
    }

    public PCDItem(String code, String name, int level, String parentCode) {
        this(code, name, level);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 选择器显示的文字 */
    @Override
    public String toString() {
        return name;
    }
}
