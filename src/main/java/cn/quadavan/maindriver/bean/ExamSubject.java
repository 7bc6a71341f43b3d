/*
 * Holds one exam question: its mode, question type, text, option map, and the sets of selected and
 * correct option ids. Answers are graded by checking that the selected and correct sets are equal,
 * so order does not matter. The join methods sort a copy of each set, so display strings come out
 * in a stable order. The mode and type strings decide how the question is shown, when it counts as
 * done, and whether an answer needs confirming.
 */
package cn.quadavan.maindriver.bean;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.custom.SubjectSpan;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExamSubject {
    private String model = "";//考试 答题 背题 专项
    private String subjectType = "";//单选 多选 判断
    private String subjectContent = "";//题目内容
    /**
     * Keyed by option id; each JSON object holds that option's fields, and getOptionValue reads
     * its "answer_content" entry.
     */
    private final Map<String, JsonObject> options = new HashMap<>();//选项的id 和 内容 解释
    private String answerType = "";//ABCD
    private final Set<String> selectedOptions = new HashSet<>();//已选的答案
    private final Set<String> correctOptions = new HashSet<>();//正确的答案
    private String className = "";
    private String typeId;
    private int id;
    private int classId;//章节
    private int index;//第几题
    private boolean isDone = false;//是否已完成练习

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Map<String, JsonObject> getOptions() {
        return options;
    }

    public String getOptionValue(String key) {
        return GsonHelper.joAsString(options.get(key), "answer_content");
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public Set<String> getSelectedOptions() {
        return selectedOptions;
    }

    public String joinSelectedOptions(String delimiter) {
        // Copies the HashSet into a list and sorts it, because set order is not fixed; selected
        // {"C","A"} with "," gives "A,C".
        List<String> sl = new ArrayList<>(selectedOptions);
        sl.sort(String::compareTo);
        return TextUtils.join(delimiter, sl);
    }

    public Set<String> getCorrectOptions() {
        return correctOptions;
    }

    public String joinCorrectOptions(String delimiter) {
        // Same sorted join as for selected options, so both strings line up for comparison on
        // screen.
        List<String> sl = new ArrayList<>(correctOptions);
        sl.sort(String::compareTo);
        return TextUtils.join(delimiter, sl);
    }

    public boolean isCorrect() {
        // Two-way containsAll means set equality: correct {A,B} with selected {A} fails the second
        // check; both empty counts as correct.
        return this.selectedOptions.containsAll(correctOptions)
                && correctOptions.containsAll(selectedOptions);
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public SpannableString getSubjectTypeContent(Context context) {
        // A full-width space separates the type label from the trimmed content.
        String fullText = subjectType + "\u3000" + subjectContent.trim();
        SpannableString spanFullText = new SpannableString(fullText);
        // The span covers only the type label, indexes 0 to its length, and the inclusive start
        // extends it over text inserted before the label.
        spanFullText.setSpan(
                new SubjectSpan(context),
                0, subjectType.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spanFullText;
    }

    public boolean isDone() {
        // In exam mode any selection marks the question done even without setIsDone; recitation
        // mode always counts as done.
        if ("考试".equals(model)) {
            return isDone || !selectedOptions.isEmpty();
        } else if("背题".equals(model)){
            return true;
        } else {
            return isDone;
        }
    }

    public boolean isNeedConfirm() {
        // && binds before ||, so multi-choice in answer mode, or any question in exam or special
        // mode, needs confirmation.
        return "多选题".equals(subjectType) && "答题".equals(model)//多选 且 是答题模式
                || "考试".equals(model)
                || "专项".equals(model);
    }

    public boolean isSingle() {
        // True/false and single-choice questions take exactly one selection.
        return "判断题".equals(subjectType) || "单选题".equals(subjectType);
    }

}
