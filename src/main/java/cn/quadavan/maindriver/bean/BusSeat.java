/*
 * Bindable model for one bus seat whose properties are all strings, mostly "0"/"1" flags. A few
 * getters derive display values: a zero-padded row, a row number taken from the seat name, and an
 * image resource chosen from the flags.
 */
package cn.quadavan.maindriver.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.quadavan.maindriver.R;

import org.apache.commons.lang3.StringUtils;

public class BusSeat extends BaseObservable {
    private String name = "";
    private String number = "0";
    private String row = "0";
    private String column = "0";
    private String is_near_window = "0";    //对过道，0：过道　1：靠边
    private String is_did_sale = "0";   //是否出售
    private String order_id = "";
    private String money = "0";
    private String is_child_ticket = "0";   //是否儿童票
    private String is_pay = "0";    //是否支付
    private String innerType = "";  //其他额外的类型说明，如"后门"

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Bindable
    public String getRow() {
        // Pads a single-character row to two characters, so "3" becomes "03", while "12" and ""
        // come back unchanged.
        return row.length() == 1 ? "0" + row : row;
    }

    @Bindable
    public String getRowNo() {    //从座位名取行号，补足两位
        // A two-character name keeps its first character, and any other length keeps up to its
        // first two, with StringUtils.substring clamping the end. So "3A" gives "03", "12B" gives
        // "12", a one-character "5" gives "05", and "" stays "".
        String s = StringUtils.substring(
                name,
                0,
                name.length() == 2 ? 1 : 2
        );
        return s.length() == 1 ? "0" + s : s;
    }

    public void setRow(String row) {
        this.row = row;
    }

    @Bindable
    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    @Bindable
    public String getIsNearWindow() {
        return is_near_window;
    }

    public void setIsNearWindow(String is_near_window) {
        this.is_near_window = is_near_window;
    }

    @Bindable
    public String getIsDidSale() {
        return is_did_sale;
    }

    public void setIsDidSale(String is_did_sale) {
        this.is_did_sale = is_did_sale;
    }

    @Bindable
    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Bindable
    public String getIsChildTicket() {
        return is_child_ticket;
    }

    public void setIsChildTicket(String is_child_ticket) {
        this.is_child_ticket = is_child_ticket;
    }

    @Bindable
    public String getIsPay() {
        return is_pay;
    }

    public void setIsPay(String is_pay) {
        this.is_pay = is_pay;
    }

    @Bindable
    public String getInnerType() {
        return innerType;
    }

    public void setInnerType(String innerType) {
        this.innerType = innerType;
    }

    @Bindable
    public int getImageSrc() {
        // Checks run in priority order: the "后门" inner type wins over all flags, then an unsold
        // seat, then paid against unpaid, each split by the child-ticket flag. Only an exact "0"
        // counts as unsold and only an exact "1" counts as paid or child, so "" or null fall into
        // the sold, unpaid, adult branch.
        if ("后门".equals(innerType)) {
            return R.mipmap.hm;
        } else if ("0".equals(is_did_sale)) {
            return R.mipmap.wszw;
        } else if ("1".equals(is_pay)) {
            return "1".equals(is_child_ticket) ? R.mipmap.yzfetzw : R.mipmap.yszw;
        } else {
            return "1".equals(is_child_ticket) ? R.mipmap.wzfetzw : R.mipmap.wzfzw;
        }
    }

}
