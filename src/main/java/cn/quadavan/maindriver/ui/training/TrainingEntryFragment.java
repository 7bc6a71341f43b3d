/*
 * Shows the meeting types fetched from the server as a list and opens a detail activity for the
 * one tapped. onCreateView inflates the layout, builds the list adapter over lvItems, then
 * requests the meeting-room list. The request callback stores the response's data object in
 * meetRoom and appends one map per meeting_type entry. The click listener reads the tapped map and
 * passes its name, value and the serialized meetRoom to the activity class stored in that map.
 */
package cn.quadavan.maindriver.ui.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.http.HttpTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 待参加培训fragment
 */
public class TrainingEntryFragment extends Fragment {
    private View contentView;
    private LvBindAdapter<Map<String, Object>> lvAdapter;
    private final List<Map<String, Object>> lvItems = new ArrayList<>();
    /**
     * Holds the whole data object of the latest response and is replaced on each query; it starts
     * as an empty object so it is never null when serialized.
     */
    private JsonObject meetRoom = new JsonObject();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.fragment_training_entry, container, false);
        // Must run after inflation, because initLvAdapter finds the list view inside contentView.
        init();
        return contentView;
    }

    private void init() {
        initView(); // 初始化控件
        queryMeetRoom(); // 查询会议室及会议类型
    }

    private void initView() {
        initLvAdapter(R.layout.training_home_item);
    }

    private void queryMeetRoom() {
        final Map<String, String> params = ((MyApplication) getContext().getApplicationContext())
                .getReqParams("api_ding_meeting", "meeting_room_list");
        params.put("m", "dy_train");
        params.put("mobile_type", "2");
        // Reuses the driver_id already placed in the base request parameters as the user id.
        params.put("user_id", params.get("driver_id"));
        HttpTask.launchGet(getActivity(), params, (jr, ary) -> {
            lvAdapter.getItemList().clear();

            meetRoom = jr.getAsJsonObject("data");
            final JsonArray meetingType = meetRoom.getAsJsonArray("meeting_type");
            for (JsonElement mt : meetingType) {
                final Map<String, Object> mType = GsonHelper.toMap(mt.getAsJsonObject());
                // Each row carries its target activity class, so the click listener has no fixed
                // destination.
                mType.put("activity", TrainingEntryActivity.class);
                lvItems.add(mType);
            }
            lvAdapter.notifyDataSetChanged();
        });
    }

    protected void initLvAdapter(int layoutId) {
        final ListView lvCommon = contentView.findViewById(R.id.lv);
        lvAdapter = new LvBindAdapter<>(getActivity(), lvItems, layoutId, 13, 1);
        lvAdapter.setOnRvItemClickListener(onRvItemClickListener);
        // If the layout has no R.id.lv, the adapter is still built but nothing displays it.
        if (null != lvCommon) lvCommon.setAdapter(lvAdapter);
    }

    private OnRvItemClickListener onRvItemClickListener = (view, item, position) -> {
        final Map<String, Object> mType = (Map<String, Object>) item;
        Intent intent = new Intent(getActivity(), (Class<?>) mType.get("activity"));
        // String concatenation turns a missing key into the text "null" rather than a null extra.
        intent.putExtra("title", "" + mType.get("dic_item_name"));
        intent.putExtra("dic_item_value", "" + mType.get("dic_item_value"));
        // Sends the JSON text of the data object, for example "{}" if no response has arrived yet.
        intent.putExtra("meetRoom", "" + meetRoom);
        startActivity(intent);
    };


}
