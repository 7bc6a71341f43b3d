/*
 * Hosts a two-page ViewPager with the training entry page and the user's own trainings, plus a
 * bottom tab bar whose views are found by content description. Startup, swipes and tab clicks all
 * go through changeTab, which keeps the pager position, tab colours and icons, top bar title and
 * separator style in step. Fragments that the pager's adapter re-attaches after recreation are
 * reused so the fields point at the displayed instances. A scanned QR result is forwarded to the
 * personal-training fragment.
 */
package cn.quadavan.maindriver.ui.training;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.FontIconView;
import cn.quadavan.maindriver.ui.TopBarFragmentActivity;
import com.selsaza.p.core.util.ButtonUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;

public class TrainingNavActivity extends TopBarFragmentActivity {

    /**
     * Each name is both the key changeTab looks up and the content description of its tab bar
     * views; array order must match pager positions 0 and 1.
     */
    private final String[] tabNames = new String[]{"培训报名", "我的培训"};
    /**
     * Icon entity per tab index, rendered through Html.fromHtml into FontIconView text.
     */
    private final String[] iconsUnSelected = new String[]{"&#xe668;", "&#xe66b;"};
    private final String[] iconsSelected = new String[]{"&#xe668;", "&#xe66b;"};

    private TrainingEntryFragment trainingEntryFragment;
    private MyTrainingFragment myTrainingFragment;

    private ViewPager vp;
    private int colorSelected;
    private int colorUnSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_nav);

        setBarBackgroundColor(Color.WHITE, true);

        showSpitGap();
        hideSpitLine();

        setTopBarTitle("培训管理");

        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 相机拍照权限申请
        if (requestCode == 11003) {
            // Only the first grant result is checked; on grant the scanner is opened with the same
            // 11002 and 11003 codes that onActivityResult and this method match on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MyHelper.openScanner(this, 11002, 11003);
            } else {
                MyHelper.showMsg(this, "你拒绝了权限申请，无法打开相机扫码哟！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 扫描二维码
                case 11002:
                    // Missing extras give an empty string, so onScanQrCode never receives null.
                    String qrCode = data.getExtras() != null ? data.getExtras().getString("qr_scan_result", "") : "";
                    myTrainingFragment.onScanQrCode(qrCode);

                    break;
            }
        }
    }

    private void init() {
        colorSelected = getResources().getColor(R.color.ml_text_blue2);
        colorUnSelected = getResources().getColor(R.color.ml_hint_grey);

        // FragmentPagerAdapter tags fragments as "android:switcher:<container id>:<position>";
        // after recreation the manager re-attaches those, so looking them up avoids holding fresh
        // fragments that are never shown.
        Fragment restoredEntry = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0");
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1");
        // instanceof is false for null, so a missing tag falls back to a new fragment.
        trainingEntryFragment = restoredEntry instanceof TrainingEntryFragment ? (TrainingEntryFragment) restoredEntry : new TrainingEntryFragment();
        myTrainingFragment = restoredMine instanceof MyTrainingFragment ? (MyTrainingFragment) restoredMine : new MyTrainingFragment();

        initView();
    }

    private void initView() {
        initVp();

        // Colours the tabs and sets the title for page 0 before any swipe happens.
        changeTab(tabNames[0]);
    }

    private void initVp() {
        vp = findViewById(R.id.vp);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the cached fields instead of new instances, so the activity and pager
                // share the same fragment objects.
                return position == 0 ? trainingEntryFragment : myTrainingFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // Swipes reuse changeTab, keeping the tab bar in step with touch paging.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(tabNames[position]);
            }
        });
    }

    private void changeTab(final String tabName) {
        // An unknown name returns early; the second tab name gives index 1.
        final int index = ArrayUtils.indexOf(tabNames, tabName);
        if (index < 0) return;

        vp.setCurrentItem(index, true);

        final View root = findViewById(R.id.root);
        final ArrayList<View> views = new ArrayList<>();
        final String selectedName = tabName;
        // For each tab index, views are cleared first so the previous tab's matches are not
        // recoloured with this tab's state.
        Stream.range(0, tabNames.length).forEach(integer -> {
            views.clear();
            root.findViewsWithText(views, tabNames[(int) integer], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            final boolean selected = selectedName.equals(tabNames[(int) integer]);
            Stream.of(views).filter(view -> view instanceof TextView)
                    .map(view -> (TextView) view)
                    .forEach(textView -> {
                        textView.setTextColor(selected ? colorSelected : colorUnSelected);

                        // Icon views also get their glyph entity for that index; plain text views
                        // only change colour.
                        if (textView instanceof FontIconView)
                            textView.setText(Html.fromHtml((selected ? iconsSelected : iconsUnSelected)[(int) integer]));
                    });
        });

        // Tab 0 keeps the fixed title; other tabs show their own name.
        setTopBarTitle(index == 0 ? "培训管理" : tabName);

        // Tab 0 uses the gap without a line, as set in onCreate; other tabs swap to the line.
        if (index == 0) {
            hideSpitLine();
            showSpitGap();
        } else {
            showSpitLine();
            hideSpitGap();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped.
        if (ButtonUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.vBtnHome:
                changeTab(tabNames[0]);
                break;

            case R.id.vBtnMine:
                changeTab(tabNames[1]);
                break;

            // Other ids, such as top bar buttons, are handled by the superclass.
            default:
                super.onClick(v);
                break;
        }
    }

}
