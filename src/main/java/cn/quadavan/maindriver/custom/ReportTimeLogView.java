package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import cn.quadavan.maindriver.R;

/**
 * 调度的报时记录，每条一行：time content
 */
public class ReportTimeLogView extends LinearLayout {
    private List<JsonObject> logs = new ArrayList<>();

    public ReportTimeLogView(Context context) {
        this(context, null);
    }

    public ReportTimeLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public List<JsonObject> getLogs() {
        return logs;
    }

    public void setLogs(JsonArray logs) {
        List<JsonObject> list = new ArrayList<>();
        if (logs != null) {
            for (JsonElement log : logs) list.add(log.getAsJsonObject());
        }
        setLogs(list);
    }

    public void setLogs(List<JsonObject> logs) {
        this.logs = logs;
        removeAllViews();
        for (JsonObject log : logs) {
            TextView tv = new TextView(getContext());
            tv.setTextColor(getResources().getColor(R.color.ml_text_grey));
            tv.setText(GsonHelper.joAsString(log, "time") + "  " + GsonHelper.joAsString(log, "content"));
            addView(tv);
        }
    }
}
