/*
 * Shows one trip's driver health code and a list of passenger health codes, and uploads a newly
 * picked photo for either of them. Data comes from the "data" intent extra. The driver's fields
 * are merged into detailMap and each passenger becomes a map in the adapter list. A pick is keyed
 * by a request code of position+2, with the driver at position -1. That code follows the photo
 * through the OSS upload, the handler's progress messages and the save request. On leaving, the
 * user is warned while the driver's code or any passenger's code is still unconfirmed.
 */
package cn.quadavan.maindriver.ui.health_code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.OssHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UploadHealthCodeActivity extends BindTopBarActivity {

    /**
     * Parsed trip JSON; loadData reads its "arrange_info", "driver_list" and "passenger_list"
     * members.
     */
    private JsonObject mData;
    private OrderPresenter presenter;

    private OssHelper ossHelper;

    /**
     * Shared by the driver image and every list row, so the rounded-corner transform is added once
     * in init before any image loads.
     */
    private final RequestOptions cornerOptions =new RequestOptions();

    /**
     * Pending uploads keyed by request code (position+2), so key 1 is the driver and keys from 2
     * up are passengers; an entry is removed once its upload reports success.
     */
    private final Map<Integer, UploadPhoto> photoUploading=new HashMap<>();
    private RvBindAdapter<Map<String, Object>> rvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_upload_health_code);
        setTopBarTitle("上传健康码");
        showSpitLine();
        hideSpitGap();

        init();

    }

    /**
     * The adapter must exist before initView attaches it to the RecyclerView, and loadData runs
     * last because it fills the adapter's list.
     */
    private void init(){
        String param = getIntent().getStringExtra("data");
        mData=GsonHelper.fromObject(param);
        //数据绑定变量 id
        binding.setVariable(2,this);
        ossHelper=new OssHelper(this,handler);
        presenter =new OrderPresenter(this);

        RequestOptions.circleCropTransform();
        //图片圆角
        cornerOptions.transform(new RoundedCorners(getResDimension(R.dimen.cd_corner)));

        initAdapter();
        initView();
        loadData();
    }
    private void initView(){
        RecyclerView rv=findViewById(R.id.rv);
        DividerItemDecoration dividerLine = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerLine.setDrawable(getResources().getDrawable(R.drawable.linear_vertical_divider_1dot2));
        rv.addItemDecoration(dividerLine);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(rvAdapter);
    }
    /**
     * The trip fields go into detailMap first and the driver's fields second, so a driver key
     * overwrites a trip key of the same name. Only element 0 of driver_list is read, so the list
     * must not be empty.
     */
    private void loadData(){
        if(mData==null){
            return;
        }
        detailMap.clear();
        rvAdapter.getItemList().clear();
        JsonObject jo=mData.getAsJsonObject("arrange_info");
        detailMap.putAll(GsonHelper.toMap(jo));

        //只取第一个司机
        JsonArray driverList = mData.getAsJsonArray("driver_list");
        JsonObject po = driverList.get(0).getAsJsonObject();
        detailMap.putAll(GsonHelper.toMap(po));

        // Prefers the thumbnail and falls back to the full image when the thumbnail key is missing
        // or empty.
        String url;
        if(detailMap.containsKey("health_code_img_thumb")){
            url=detailMap.get("health_code_img_thumb").toString();
        }else{
            url="";
        }
        if(TextUtils.isEmpty(url) && detailMap.containsKey("health_code_img")){
            url=detailMap.get("health_code_img").toString();
        }
        if(!MyHelper.isEmpty(url)){
            reloadDriverHealthCode(url);
        }
        //乘客
        JsonArray passengerList = mData.getAsJsonArray("passenger_list");
        Map<String, Object> passenger;
        int size=passengerList.size();

        for (int i = 0; i <size  ; i++) {
            passenger = GsonHelper.toMap(passengerList.get(i).getAsJsonObject());
            // Stores the row index inside the item so onItemClick can map a clicked item back to
            // its adapter position.
            passenger.put("_position",i);
            rvAdapter.getItemList().add(passenger);
        }

        rebindDetail();

        rvAdapter.notifyDataSetChanged();

    }
    private void reloadDriverHealthCode(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        View inc= findViewById(R.id.incl);
        ImageView iv=inc.findViewById(R.id.ivHealthCode);
        Glide.with(getThisActivity()).load(url).apply(cornerOptions).into(iv);
    }
    private void initAdapter(){
        (rvAdapter=new RvBindAdapter<Map<String, Object>>(this, R.layout.health_code_item, 12, 2) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                ImageView iv=holder.itemView.findViewById(R.id.ivHealthCode);
                NumberProgressBar progressBar=holder.itemView.findViewById(R.id.progressBar);

                Map<String, Object> item = rvAdapter.getItem(position);
                String url=null;
                if(item.containsKey("health_code_img_thumb")){
                    url=item.get("health_code_img_thumb").toString();
                }
                if(TextUtils.isEmpty(url) && item.containsKey("health_code_img")){
                    url=item.get("health_code_img").toString();
                }
                int  progress= NumUtil.getInt(item.get("_uploadProgress"));

                if(iv!=null && iv.getVisibility()==View.VISIBLE && (!TextUtils.isEmpty(url))){
                    Glide.with((Activity)getThisActivity()).load(url).apply(cornerOptions).into(iv);
                }
                progressBar.setProgress(progress);

            }
        }).setOnRvItemClickListener(this);
    }
    @SuppressLint("HandlerLeak")
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            int position=what-2;
            UploadPhoto photo = photoUploading.get(what);
            if(photo==null){
                return;
            }
            Map<String, Object> item= position==-1 ?
                    detailMap: rvAdapter.getItemList().get(position);

            item.put("_uploadStatus",photo.getStatus());
            item.put("_uploadProgress",photo.getUploadedPercent());
            // On success the thumbnail key is removed so the next render falls back to the new
            // health_code_img. The image is then saved to the server.
            boolean uploaded = "上传成功".equals(photo.getStatus());
            if(uploaded){
                photoUploading.remove(what);
                item.put("health_code_img",photo.name);
                item.remove("health_code_img_thumb");
                saveHealthCode(position);
            }
            if(position==-1){
                //司机健康码
                rebindDetail();
                if(uploaded){
                    reloadDriverHealthCode(photo.name);
                }
            }else{
                rvAdapter.notifyItemChanged(position);
            }

        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exitHint so unconfirmed health codes trigger a warning before the
        // screen closes.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            exitHint();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first selected photo is uploaded. Its upload name is time + driver id + "0" +
        // the original extension; for example, "a.jpg" contributes ".jpg".
        if(resultCode==RESULT_OK && data!=null){
            ArrayList resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if(!resultPhotos.isEmpty()){
                Photo item0=(Photo) resultPhotos.get(0);
                UploadPhoto uploadPhoto=new UploadPhoto(item0);
                uploadPhoto.name= item0.time
                        + getMyApp().getDriverId()+"0"
                        + StringUtils.substring(item0.name, item0.name.lastIndexOf("."));
                // The request code from openChoosePhoto is reused as the map key and as the upload
                // tag, which is how handler messages find the right row.
                photoUploading.put(requestCode,uploadPhoto);
                ossHelper.uploadPhoto(uploadPhoto,
                        "health_code",requestCode);

            }

        }
    }
    /**
     * Ignores a null or empty URL so the full-screen viewer never opens with nothing to show.
     */
    private void fullPhoto(Object url){
        if(url==null || "".equals(url)){
            return;
        }
        ossHelper.fullPhoto(0, Arrays.asList(""+url));
    }

    private void callPhone(Map<String, Object> order){
        String orderId=""+order.get("order_id");
        String mobile=""+order.get("mobile");

        long startTime=NumUtil.getLong(order.get("start_time"));
        // Logs the call first, then compares the server's resp_time with the order's start_time.
        // 48*60*60 = 172800, so both are treated as seconds. The call is refused once more than 48
        // hours have passed since the start.
        presenter.callPassengerLog(orderId,(resp,msg)->{

            long respTime = GsonHelper.joAsLong(resp, "resp_time");
            long diff= respTime- startTime;
            //2天
            if(diff>48*60*60){
                toastMsg("已超过48小时，请勿打扰客人");
                return;
            }
            presenter.callPhone(orderId,mobile,false);


        });
    }

    @Override
    public void onItemClick(View view, Object vmData, int action) {

        Map<String, Object> item= (Map<String, Object>) vmData;

        // A passenger_id of "0" marks the driver's record (detailMap) and maps it to position -1;
        // every other item uses its stored _position.
        int position= "0".equals(""+item.get("passenger_id")) ?
                -1: NumUtil.getInt(item.get("_position"));

        switch (action){
            case 1:
            case 2:
                //选择照片 1
                //重新上传 2
                ossHelper.openChoosePhoto(1,position+2);
                break;
            case 3:
                confirmHealthCode(position);
                break;
            case 4:
                //放大 4
                fullPhoto(item.get("health_code_img"));
                break;
            case 5:
                //呼叫 5
                callPhone(item);
                break;
        }
    }

    /**
     * Sends passenger_id, health_code_type, arrange_code and order_id as strings, plus the image
     * path with the file-host prefix removed. Before posting, the item is marked unconfirmed and
     * its status is set to submitting.
     */
    private void saveHealthCode(int position){
        Map<String, Object> item= position==-1 ?
                detailMap: rvAdapter.getItemList().get(position);
        Map<String, Object> reqParams = getMyApp().getReqParams("api_driver_health_code", "save_health_code");
        for (String field : Arrays.asList("passenger_id","health_code_type",
                "arrange_code","order_id")) {
            reqParams.put(field,""+item.get(field));
        }
        String url=(""+item.get("health_code_img")).replace("http://files.example/","");

        reqParams.put("health_code_img",url);
        item.put("is_confirm","0");
        item.put("_uploadStatus","正在提交..");
        // The second callback counts any status other than "重新上传" as a failure. It therefore
        // depends on the success callback having set that status, and then it redraws either the
        // driver section or the passenger row.
        HttpTask task=new HttpTask(this,"",(resp, msg) -> {

            item.put("is_upload","1");
            item.put("is_confirm","1");
            item.put("_uploadStatus","重新上传");

        },()->{
            if(!"重新上传".equals(item.get("_uploadStatus"))){
                item.put("_uploadStatus","提交失败");
            }
            if(position==-1){
                rebindDetail();
            }else{
                rvAdapter.notifyItemChanged(position);
            }
        });
        // No loading dialog is shown; progress and status appear inline in the row instead.
        task.setNeedLoading(false);
        task.launchPost(reqParams);
    }
    /**
     * Only passenger rows are confirmed here; the driver position -1 is skipped. On success the
     * row is marked confirmed and redrawn.
     */
    private void confirmHealthCode(int position){
        if(position==-1){
            return;
        }
        Map<String, Object> item=rvAdapter.getItemList().get(position);
        Map<String, Object> reqParams = getMyApp().getReqParams("api_driver_health_code", "confirm_health_code");
        reqParams.put("health_code_id",""+item.get("health_code_id"));

        HttpTask.launchPost(this, reqParams, (resp, msg) -> {
            item.put("is_confirm","1");
            rvAdapter.notifyItemChanged(position);
        });
    }
    /**
     * The driver is checked first. Otherwise the first unconfirmed passenger is reported with a
     * 1-based index; for example, index 1 is shown as "第 2 位". An empty message closes the screen
     * at once, and any other message opens a dialog whose confirm button closes it.
     */
    private void exitHint(){

        String s="";
        if(!"1".equals(detailMap.get("is_confirm"))){
            s="未上传司机健康码,是否返回？";
        }else{
            if(rvAdapter.getItemCount()>0){
                int size = rvAdapter.getItemCount();
                for (int i = 0; i <size ; i++) {
                    Map<String, Object> item = rvAdapter.getItemList().get(i);
                    if(!"1".equals(item.get("is_confirm"))){
                        s="未确认第 " + (i + 1) + " 位的健康码,是否返回？";
                        break;
                    }
                }
            }
        }
        if(TextUtils.isEmpty(s)){
            finish();
        }else{
            DialogUtil.showCancelConfirmDlg(this, s, view -> finish());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The top-bar back icon goes through the same unconfirmed-code check as the hardware
            // back key.
            case R.id.fivTopLeft:
                //返回
                exitHint();
                break;
            default:
                super.onClick(v);
                break;
        }

    }
}
