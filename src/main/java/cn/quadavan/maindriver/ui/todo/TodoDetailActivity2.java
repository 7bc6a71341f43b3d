/*
 * Shows one task loaded from the server and lets the user pick one of its options, fill that
 * option's text items, attach photos to its image items, and submit the choice. onCreate calls
 * init, which reads the task id, wires the WebView and the two lists, and requests the task. The
 * reply is stored in detail, and initData fills the option list and the item list of the selected
 * option. Tapping an item in edit mode opens a photo picker keyed by the item id; onActivityResult
 * shows the local file and starts an upload, and the handler puts the uploaded name into the item.
 * The submit button checks required items, then confirm posts the selected option.
 */
package cn.quadavan.maindriver.ui.todo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.adapter.RvBindAdapter;
import cn.quadavan.maindriver.bean.ToDoOption;
import cn.quadavan.maindriver.bean.ToDoOptionConfirm;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.util.ImageUtil;
import com.selsaza.p.dycom.util.NumUtil;

import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TodoDetailActivity2 extends TopBarActivity {
    /**
     * Read from the "task_id" intent extra. Used both for the show request and in the confirm
     * body.
     */
    private String task_id;

    private ViewDataBinding binding;
    private WebView contentTv;
    /**
     * The "data" object of the show response. It stays null until that request returns, yet the
     * WebView touch listener and the option listener read it.
     */
    private JsonObject detail;
    /**
     * The currently selected option. Its items fill the item list, are checked on submit, and are
     * matched by id when a photo is picked or uploaded.
     */
    private ToDoOption toDoOption;
    private RecyclerView rvOption;
    private RecyclerView rvItem;
    private RvBindAdapter<ToDoOption> optionAdapter;
    private RvBindAdapter<ToDoOption.ItemsBean> itemAdapter;

    /**
     * Options parsed from detail's "options" array in server order. The list index is what confirm
     * sends as the choice.
     */
    private List<ToDoOption> options = new ArrayList<>();

    private OssHelper ossHelper;
    /**
     * Set only in initData: false when status is 7 or 8, true for any other status.
     */
    private Boolean isEdite;

    /**
     * Keyed by request code, which is the numeric item id. The handler looks the upload up here to
     * read its status and stored name.
     */
    private final Map<Integer, UploadPhoto> photoUpload = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and attaches the layout to core_content, so the findViewById calls in initView
        // can find the WebView and both lists.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_todo_detail2, findViewById(R.id.core_content), true);
        setTopBarTitle("待办事项详情");
        setBarBackgroundColor(Color.WHITE);
        setAndroidNativeLightStatusBar(true);
        showSpitLine();
        showSpitGap();

        init();
    }

    private void init() {
        task_id = getIntent().getStringExtra("task_id");

        initView();

        detail(task_id);

        // Passes the handler so upload results arrive in handleMessage.
        ossHelper = new OssHelper(this, handler);
    }

    /**
     * Time of the last ACTION_DOWN on the WebView, used to detect a double tap.
     */
    private long lastTime = 0;

    private void initView() {
        contentTv = findViewById(R.id.content);
        contentTv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    long time = System.currentTimeMillis();
                    // Two downs less than 300 ms apart count as a double tap. Downs at 1000 and
                    // then 1250 (250 ms) open the image browser; downs at 1000 and then 1400 only
                    // move lastTime to 1400. A double tap leaves lastTime unchanged.
                    if (time - lastTime < 300) {
                        List<String> images = new ArrayList<>();
                        // content_images may be JSON null. Then nothing opens, but the tap is
                        // still consumed.
                        if (!detail.get("content_images").isJsonNull()) {
                            for (JsonElement img : detail.getAsJsonArray("content_images")) {
                                images.add(img.getAsString());
                            }
                        }
                        if (images.size() > 0) {
                            ImageUtil.browseImages(TodoDetailActivity2.this, 0, images);
                        }
                        return true;
                    }
                    lastTime = time;
                }
                // Returning false leaves single taps and scrolling to the WebView.
                return false;
            }
        });
        WebSettings webSettings = contentTv.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        if (webSettings != null) {
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= 21) {
                // Lets http resources load in the content on API 21 and above, where mixed content
                // mode exists.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }

        rvOption = findViewById(R.id.rv_option);
        rvItem = findViewById(R.id.rv_item);
        optionAdapter = new RvBindAdapter<>(this, R.layout.item_todo_option, BR.toDoOption, BR.click);

        optionAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object itemData, int position) {
                // In read-only mode, taps on options do not change the selection.
                if (!isEdite) {
                    return;
                }
                // Clears every flag so that only the tapped option stays selected; confirm finds
                // the choice by this flag.
                for (ToDoOption option : options) {
                    option.setIsselect(false);
                }
                toDoOption = (ToDoOption) itemData;
                toDoOption.setIsselect(true);
                optionAdapter.notifyDataSetChanged();

                itemAdapter.getItemList().clear();
                if (toDoOption.getItems() != null) {
                    for (ToDoOption.ItemsBean item : toDoOption.getItems()) {
                        item.setEdite(isEdite);
                        // For status "9", text items are prefilled with their saved value, so the
                        // user edits the earlier answer.
                        if (detail.get("status").getAsString().equals("9") && item.getType().equals("text")) {
                            item.setInputText(item.getValue());
                        }
                        itemAdapter.getItemList().add(item);
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }
        });

        rvOption.setLayoutManager(new LinearLayoutManager(this));
        rvOption.setAdapter(optionAdapter);

        itemAdapter = new RvBindAdapter<>(this, R.layout.item_todo_option_item, BR.itemsBean, BR.click);

        itemAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object itemData, int position) {
                ToDoOption.ItemsBean itemsBean = (ToDoOption.ItemsBean) itemData;
                // In edit mode, tapping an item opens the picker for one photo, with the item id
                // as request code. onActivityResult and the handler match the item by that code.
                if (isEdite) {
                    ossHelper.openChoosePhoto(1, NumUtil.getInt(itemsBean.getId()));
                } else {
                    // In read-only mode, a tap shows the item's stored image path.
                    ImageUtil.browseImage(TodoDetailActivity2.this, itemsBean.getFull_path());
                }
            }
        });

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(itemAdapter);
    }

    private void initData() {
        contentTv.loadDataWithBaseURL(null, detail.get("content").getAsString(), "text/html", "UTF-8", null);
        Map<String, Object> map = new HashMap<>();
        // Copies detail into a map bound as detailMap, so the layout reads task fields by key.
        map.putAll(GsonHelper.toMap(detail));
        binding.setVariable(BR.detailMap, map);
        int status = NumUtil.getInt(detail.get("status").getAsString());
        // For example, status "7" gives false, so items are read-only and option taps are ignored;
        // status "9" gives true.
        isEdite = !(status == 7 || status == 8);
        options.clear();
        for (JsonElement option : detail.getAsJsonArray("options")) {
            ToDoOption optionItem = GsonHelper.fromJson(option, ToDoOption.class);
            options.add(optionItem);
        }
        optionAdapter.getItemList().clear();
        itemAdapter.getItemList().clear();
        optionAdapter.getItemList().addAll(options);
        if (options.size() > 0) {
            // With a null choice the first option is selected. Otherwise choice is parsed as an
            // index, so "2" selects the third option.
            if (detail.get("choice").isJsonNull()) {
                toDoOption = options.get(0);
            } else {
                int choiceIdx = NumUtil.getInt(detail.get("choice").getAsString());
                toDoOption = options.get(choiceIdx);
            }
            toDoOption.setIsselect(true);
            if (toDoOption.getItems() != null) {
                for (ToDoOption.ItemsBean item : toDoOption.getItems()) {
                    item.setEdite(isEdite);
                    if (detail.get("status").getAsString().equals("9") && item.getType().equals("text")) {
                        item.setInputText(item.getValue());
                    }
                    itemAdapter.getItemList().add(item);
                }
            }
        }

        optionAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Starts from the app's common request parameters and copies driver_id into user_id. A reply
     * without "data" is ignored, and the screen keeps its previous state.
     */
    private void detail(String taskId) {
        HashMap<String, String> params = getMyApp().getReqParams();
        params.put("_do", "api_task");
        params.put("_op", "show");
        params.put("user_id", params.get("driver_id"));
        params.put("task_id", taskId);
        params.put("raw_content", "1");
        params.put("m", "dy_company");
        HttpTask.launchGet(null, params, (responseData, returnCode) -> {
            if (!responseData.has("data")) {
                return;
            }
            detail = responseData.getAsJsonObject("data");
            initData();
        }, null);
    }

    private void confirm() {
        ToDoOptionConfirm confirm = new ToDoOptionConfirm();
        List<ToDoOptionConfirm.ItemsBean> datas = new ArrayList<>();
        // Only the option flagged as selected fills in user, task, choice index, name and items.
        for (int i = 0; i < options.size(); i++) {
            ToDoOption option = options.get(i);
            if (option.getIsselect()) {
                confirm.setUser_id(getMyApp().getDriverId());
                confirm.setTask_id(task_id);
                confirm.setChoice(i);
                confirm.setName(option.getName());
                if (option.getItems() != null) {
                    for (ToDoOption.ItemsBean item : option.getItems()) {
                        ToDoOptionConfirm.ItemsBean data = new ToDoOptionConfirm.ItemsBean();
                        data.setId(item.getId());
                        data.setTitle(item.getTitle());
                        data.setRequired(item.getRequired());
                        data.setType(item.getType());
                        // Text items send the typed input. Other items send full_path with the
                        // fixed media host prefix removed, so a server URL becomes a relative
                        // path; an uploaded file name passes through unchanged, and an empty path
                        // is sent as "".
                        if (item.getType().equals("text")) {
                            data.setValue(item.getInputText());
                        } else {
                            data.setValue(TextUtils.isEmpty(item.getFull_path()) ? "" : item.getFull_path().replace("http://media-bucket.storage.example/", ""));
                        }
                        datas.add(data);
                    }
                }
                confirm.setItems(datas);
            }
        }

        // The screen closes only when the response's "code" reads as true.
        HttpTask task = new HttpTask(this, "", (res, code) -> {
            if (res.get("code").getAsBoolean()) {
                finish();
            }
        });
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchBody("https://app.sample-host.example/freeRead/app/index.php?c=entry&m=dy_company&i=8", "api_task", "confirm", GsonHelper.fromObject(confirm));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Validation runs only for the submit button, and only once an option has been selected.
        if (view.getId() == R.id.submit) {
            if (toDoOption == null) {
                return;
            }
            if (toDoOption.getItems() != null) {
                for (ToDoOption.ItemsBean item : toDoOption.getItems()) {
                    // Only items whose required value is "1" are checked: text items need input,
                    // image items need a path. The first missing item shows its title plus a
                    // required message and stops the submit.
                    if (item.getRequired().equals("1")) {
                        if (item.getType().equals("text") && TextUtils.isEmpty(item.getInputText())) {
                            MyHelper.showMsg(this, item.getTitle() + "是必填项");
                            return;
                        } else if (item.getType().equals("image") && TextUtils.isEmpty(item.getFull_path())) {
                            MyHelper.showMsg(this, item.getTitle() + "是必填项");
                            return;
                        }
                    }
                }
            }
            confirm();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // message.what is the request code given to uploadPhoto, which is the item id.
            final int requestCode = message.what;
            final UploadPhoto uploadPhoto = photoUpload.get(requestCode);

            // Only when the stored status equals "上传成功" does the item's path become the uploaded
            // name. The list is refreshed in every case.
            if ("上传成功".equals(uploadPhoto.getStatus())) {
                for (ToDoOption.ItemsBean item : toDoOption.getItems()) {
                    // The id is compared as a string, so code 12 matches item id "12".
                    if (item.getId().equals("" + requestCode)) {
                        item.setFull_path(uploadPhoto.name);
                        break;
                    }
                }
            }
            itemAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The picker was opened for one photo, so only the first result is used.
            if (!resultPhotos.isEmpty()) {
                final Photo p = resultPhotos.get(0);
                // Shows the local file path right away, before the upload finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ToDoOption.ItemsBean item : toDoOption.getItems()) {
                            if (item.getId().equals("" + requestCode)) {
                                item.setFull_path(p.path);
                                itemAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                });

                UploadPhoto photo = new UploadPhoto(p);
                // Builds the name from the photo time, user id and request code, plus the
                // extension from the last dot in the picked file name, so "a.jpg" keeps ".jpg".
                photo.name = p.time + getMyApp().getUserId() + requestCode + StringUtils.substring(p.name, p.name.lastIndexOf("."));
                // Stored before the upload starts, so the handler can find it by request code.
                photoUpload.put(requestCode, photo);
                ossHelper.uploadPhoto(photo, "todo_code", requestCode);
            }
        }
    }
}
