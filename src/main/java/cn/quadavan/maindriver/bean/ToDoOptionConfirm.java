package cn.quadavan.maindriver.bean;

import java.util.List;

/**
 * 提交待办事项的所选选项及填写内容
 */
public class ToDoOptionConfirm {
    private String user_id;
    private String task_id;
    private int choice;
    private String name;
    private List<ItemsBean> items;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String title;
        private String required;
        private String type;
        private String value;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
