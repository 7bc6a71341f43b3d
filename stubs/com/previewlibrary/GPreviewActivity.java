// Stand-in for ZoomPreviewPicture (not served): pages through the intent's images (drawn by the ZoomMediaLoader) in the layout's ViewPager @id/viewPager, with "n/total" in @id/tvIndex.
package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.selsaza.p.core.R;

import java.util.ArrayList;

public class GPreviewActivity extends Activity {
    private ViewPager viewPager;

    public int setContentLayout() {
        return R.layout.stub_gpreview;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentLayout());
        ArrayList<ThumbViewInfo> images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_PATHS);
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(GPreviewActivity.this);
                ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, images.get(position).getUrl(), iv);
                if (singleFling) iv.setOnClickListener(v -> finish());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TextView tvIndex = findViewById(R.id.tvIndex);
        if (tvIndex != null && getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvIndex.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                }
            });
            tvIndex.setText("1/" + viewPager.getAdapter().getCount());
        }
        viewPager.setCurrentItem(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0));
    }
}
