package cn.quadavan.maindriver.ui.meeting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The meetings shell (ui/meeting), no menu opens it: it opens on 我的会议 and switches to 会议管理; it calls no server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest extends ServerTest {

    @Test
    public void opensOnMyMeetingsAndSwitchesToTheMeetingList() throws Exception {
        MeetingShellActivity a = Robolectric.buildActivity(MeetingShellActivity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());
        int black = a.getResources().getColor(R.color.ml_text_black);
        assertEquals(black, ((TextView) a.findViewById(R.id.tvMyMeetingTab)).getCurrentTextColor());
        click(a, R.id.llMeetingsTab);
        assertEquals(0, vp.getCurrentItem());
        assertEquals(black, ((TextView) a.findViewById(R.id.tvMeetingsTab)).getCurrentTextColor());
    }
}
