/*
 * Lets the user pick a repair factory by typing into a text field and choosing from a filtered
 * list below it. The factory array comes from the caller, or is fetched over HTTP when it is null
 * or empty. Typing, focusing or clicking the field re-filters the list by a case-insensitive
 * substring match on repair_name and shows it. Picking a row fills the field, records its id and
 * hides the list, while typing clears the id. The confirm button hands control to the listener
 * from setOnConfirmListener, which can read getFactoryId.
 */
package com.selsaza.p.dydriver.ui.vehicle.maintain;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.DriverApplication;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ChooseFactoryDialog extends Dialog {

    /**
     * Empty means no factory is selected. It takes the chosen row's "id" and is reset to empty by
     * typing.
     */
    private String factoryId = "";
    private JsonArray factories;
    private EditText etFactory;
    private View lvContainer;
    private View.OnClickListener listener;

    /**
     * Only replaces the array. The visible list changes on the next filterItems call, triggered by
     * typing, focus or a click on the field.
     */
    public void setFactories(JsonArray factories) {
        this.factories = factories;
    }

    /**
     * Writes a separate label and leaves etFactory and factoryId untouched.
     */
    public void setCurrentFactoryName(String factoryName) {
        ((TextView) findViewById(R.id.tvFactoryName)).setText(factoryName);
    }

    public ChooseFactoryDialog(Context context) {
        this(context, null);
    }

    public ChooseFactoryDialog(Context context, JsonArray factories) {
        super(context, R.style.DyPushDialog);

        setContentView(R.layout.dlg_choose_factory2);

        this.factories = factories;
        init();
    }

    private void init() {
        initLv();
        // initLv must run first because filterItems notifies the adapter. An empty key keeps every
        // factory, and nothing happens while factories is still null.
        filterItems("", "");

        initFactories();
        initEtFactory();

        // With no listener, confirm just dismisses. With a listener, the dialog stays open unless
        // the listener closes it.
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (null == listener) {
                dismiss();
            } else {
                listener.onClick(v);
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.fivClose).setOnClickListener(v -> dismiss());

        // The list starts hidden and only appears through the field's text, focus or click
        // handlers.
        findViewById(R.id.fl).setVisibility(View.GONE);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public String getFactoryId() {
        return factoryId;
    }

    /**
     * The adapter holds this same list, so filterItems clears and refills it in place instead of
     * replacing it.
     */
    private final List<Map<String, String>> adapterSrc = new ArrayList<>();
    private SimpleAdapter adapter;

    private void initLv() {
        ListView lv = findViewById(R.id.lv);
        View flLv = findViewById(R.id.fl);

        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The "1" tag makes the text watcher skip the change caused by setText below, so the
            // selection is not cleared and the list is not reopened.
            etFactory.setTag("1");
            String factoryName = adapterSrc.get(position).get("repair_name");
            etFactory.setText(factoryName);
            etFactory.setSelection(factoryName.length());
            factoryId = adapterSrc.get(position).get("id");
            flLv.setVisibility(View.GONE);
        });

        adapter = new SimpleAdapter(
                lv.getContext(), adapterSrc,
                R.layout.driver_lv_item,
                new String[]{"repair_name"}, new int[]{R.id.tv}
        );
        lv.setAdapter(adapter);
    }

    private void initFactories() {
        // A caller-supplied non-empty array skips the network fetch.
        if (null != factories && factories.size() > 0)
            return;

        JsonObject param = ((DriverApplication) getContext().getApplicationContext()).getRepairTransParams("api_repair_factory", "get");
        param.addProperty("m", "dy_vehicle");
        param.addProperty("status", "1");

        new DyHpTask().launchTrans(null, param, null, data -> {
            // The response's "data" array replaces factories. The list is then re-filtered with
            // whatever text the field already holds, treating a missing field as empty text.
            factories = data.getAsJsonArray("data");
            String s = null == etFactory ? "" : etFactory.getText().toString().trim();
            filterItems(StringUtils.isBlank(s) ? "" : "repair_name", s);
        });
    }

    private void initEtFactory() {
        lvContainer = findViewById(R.id.fl);
        etFactory = findViewById(R.id.etFactory);
        etFactory.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The tag is reset after one skip, so the next real edit is handled normally.
                if ("1".equals(etFactory.getTag())) {
                    etFactory.setTag("0");
                    return;
                }

                factoryId = "";  //有输入  就没有选择修理厂  未选择修理厂   ""

                String s = etFactory.getText().toString().trim();
                String key = StringUtils.isBlank(s) ? "" : "repair_name";
                filterItems(key, s);

                lvContainer.setVisibility(View.VISIBLE);
            }
        });

        etFactory.setOnFocusChangeListener((v, hasFocus) -> {
            // Re-filtering happens only when the list is hidden, so an already open list is not
            // rebuilt on every focus change.
            if (hasFocus && lvContainer.getVisibility() != View.VISIBLE) {
                String s = etFactory.getText().toString().trim();
                String key = StringUtils.isBlank(s) ? "" : "repair_name";
                filterItems(key, s);

                lvContainer.setVisibility(View.VISIBLE);
            }
        });

        etFactory.setOnClickListener(v -> {
            if (lvContainer.getVisibility() == View.VISIBLE)
                return;

            String s = etFactory.getText().toString().trim();
            String key = StringUtils.isBlank(s) ? "" : "repair_name";
            filterItems(key, s);

            lvContainer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * A blank key keeps all items. Otherwise each JSON object is kept if its key field contains
     * value, ignoring case: value "auto" keeps "Best AUTO Repair". Kept objects become string maps
     * whose "repair_name" entry the adapter binds to R.id.tv. With no scheduler set, the chain
     * runs synchronously on the calling thread.
     */
    private void filterItems(final String key, final String value) {
        if (null == factories)
            return;

        adapterSrc.clear();

        Observable.fromIterable(factories)
                .map(JsonElement::getAsJsonObject)
                .filter(jo -> StringUtils.isBlank(key) || StringUtils.containsIgnoreCase(GsonHelperKt.joAsString(jo, key), value))
                .map(GsonHelperKt::toMapS)
                .forEach(adapterSrc::add);

        adapter.notifyDataSetChanged();
    }

}
