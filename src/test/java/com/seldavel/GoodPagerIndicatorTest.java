package com.seldavel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodPagerIndicatorTest {

    private static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /** The indicator shows one dot a page, also after the pager's pages change. */
    @Test
    public void showsADotForEachPage() {
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        Pages pages = new Pages();
        pages.count = 2;
        pager.setAdapter(pages);
        GoodPagerIndicator indicator = new GoodPagerIndicator(RuntimeEnvironment.getApplication());
        indicator.attachTo(pager);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;

        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals((int) Math.ceil((2 * 8 + 8) * density), indicator.getMeasuredWidth());

        pages.count = 4;
        pages.notifyDataSetChanged();
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals((int) Math.ceil((4 * 8 + 3 * 8) * density), indicator.getMeasuredWidth());
    }
}
