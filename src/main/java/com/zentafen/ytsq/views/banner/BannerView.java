/*
 * Turns a ViewPager into an image banner. Each page is an ImageView that Glide fills from its
 * BannerBean's image address, and a tap calls the listener with that bean and its position. The
 * adapter reads the view's list field, so setData swaps in the caller's whole list and makes every
 * page rebuild.
 */
package com.zentafen.ytsq.views.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {
    private List<BannerBean> list = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every existing page be destroyed and rebuilt on each
                // notifyDataSetChanged, so new images replace old ones even at the same position.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // This getContext is the banner view's own context, because PagerAdapter has none.
                ImageView imageView = new ImageView(getContext());
                Glide.with(getContext()).load(list.get(position).getDrawableforurl()).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When no listener is set, a tap does nothing.
                        if (itemClickListener != null) {
                            itemClickListener.click(v, list.get(position), position);
                        }
                    }
                });
                // The page must be added to the container and returned as itself, because
                // isViewFromObject matches a page by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<BannerBean> list) {
        this.list = list;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void click(View view, BannerBean bean, int position);
    }
}
