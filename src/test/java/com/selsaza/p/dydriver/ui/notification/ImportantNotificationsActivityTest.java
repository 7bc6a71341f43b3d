package com.selsaza.p.dydriver.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import org.robolectric.shadows.ShadowSystemClock;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import com.selsaza.p.core.custom.XListView;

/** Important notices, from Home's "系统通知": list by dates, detail, confirm. */
@RunWith(RobolectricTestRunner.class)
public class ImportantNotificationsActivityTest extends ServerTest {

    private static ListAdapter items(Activity a) {
        return ((HeaderViewListAdapter) ((XListView) a.findViewById(R.id.xlv)).getAdapter()).getWrappedAdapter();
    }

    private static String status(int i, Activity a) {
        return "" + ((Map<?, ?>) items(a).getItem(i)).get("status_text");
    }

    private static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @Test
    public void noticesAreListedByDateAndConfirmedWithAChosenOption() throws Exception {
        login();
        ImportantNotificationsActivity list = Robolectric.buildActivity(ImportantNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportantNotificationsActivity.class)).setup().get();
        await(() -> items(list).getCount() == 2);

        click(list, R.id.llStartTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.tvDone).getParent().getParent().getParent();
        ((DatePicker) root.getChildAt(1)).updateDate(2026, 0, 1);
        later();
        picker.findViewById(R.id.tvDone).performClick();
        await(() -> items(list).getCount() == 1);
        assertEquals("未确认", status(0, list));

        while (shadowOf(list).getNextStartedActivityForResult() != null) ;
        later();
        ((ViewGroup) items(list).getView(0, null, list.findViewById(R.id.xlv))).getChildAt(0).performClick();
        await(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ImportantNotificationDetailActivity detail = Robolectric.buildActivity(ImportantNotificationDetailActivity.class, intent).setup().get();
        ViewGroup options = detail.findViewById(R.id.tlOptions);
        assertEquals(2, options.getChildCount());

        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.clUploadPhoto).getVisibility());
        ShadowToast.reset();
        detail.findViewById(R.id.tvReceived).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.clUploadPhoto);
        returnPhoto(detail, shadowOf(detail).getNextStartedActivityForResult().intent, "sign.jpg");
        await(() -> detail.findViewById(R.id.ivPhoto).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tvReceived).performClick();
        await(detail::isFinishing);
        JsonObject n = server.store().data().getAsJsonArray("notices").get(0).getAsJsonObject();
        assertEquals("1", n.getAsJsonArray("options").get(1).getAsJsonObject().get("isSelected").getAsString());
        String key = n.get("image_url").getAsString().replace("http://media-bucket.storage.example", "/media-bucket");
        assertEquals(3, server.store().object(key).length);

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        await(() -> "已确认".equals(status(0, list)));
    }
}
