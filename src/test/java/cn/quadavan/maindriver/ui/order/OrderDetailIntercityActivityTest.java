package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** A new-system order's details (T:detailQuery), opened with the order number as its openers pass it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailIntercityActivityTest extends ServerTest {

    @Test
    public void showsTheOrder() throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailIntercityActivity.class).putExtra("orderNo", "D5001");
        OrderDetailIntercityActivity a = Robolectric.buildActivity(OrderDetailIntercityActivity.class, i).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.order_code)).getText().toString().equals("D5001"));
        assertEquals("乘客5001 13900005001", ((TextView) a.findViewById(R.id.connect_name)).getText().toString());
        assertEquals("已支付", ((TextView) a.findViewById(R.id.pay_status)).getText().toString());
        assertEquals("合计¥60.00", ((TextView) a.findViewById(R.id.pay_price)).getText().toString());
        com.google.gson.JsonObject o = server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
        java.util.function.Function<String, String> at = k -> java.time.Instant.ofEpochSecond(o.get(k).getAsLong()).atZone(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        assertEquals(at.apply("pay_time"), ((TextView) a.findViewById(R.id.pay_time)).getText().toString());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("出发时间：" + at.apply("start_time"), ((TextView) a.findViewById(R.id.tvDepartureTime)).getText().toString());
    }
}
