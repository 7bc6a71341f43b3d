package cn.quadavan.maindriver.bean;

import java.util.List;

/**
 * 待办事项的一个选项，items为选中后需填写的内容
 */
public class ToDoOption {
    private String name;
    private List<ItemsBean> items;
    private Boolean isselect = false;

    public String getName() {
        return name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public Boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /**
     * 需填写的一项：type为text(填文字inputText)或image(上传图片full_path)，required为"1"时必填
     */
    public static class ItemsBean {
        private String id;
        private String title;
        private String required;
        private String type;
        private String value;
        private String full_path;
        private String inputText;
        private Boolean edite = false;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRequired() {
            return required;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFull_path() {
            return full_path;
        }

        public void setFull_path(String full_path) {
            this.full_path = full_path;
        }

        public String getInputText() {
            return inputText;
        }

        public void setInputText(String inputText) {
            this.inputText = inputText;
        }

        public Boolean getEdite() {
            return edite;
        }

        public void setEdite(boolean edite) {
            this.edite = edite;
        }
    }
}
