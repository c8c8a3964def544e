/*
 * Fills a grid of category cells from the category list of the index reply, each cell an image
 * loaded with Glide plus a name.
 */
package com.zentafen.ytsq.adapter.taobao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentafen.ytsq.R;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexBean;

import java.util.List;

public class TaoBaoClassifyAdpater extends ArrayAdapter<TaoBaoIndexBean.DataBean.CatListBean> {
    public TaoBaoClassifyAdpater(Context context) {
        // Passing classify_name makes ArrayAdapter first write each item's toString() into that
        // view, and getView then overwrites it with the real name.
        super(context, R.layout.item_taobao_classify, R.id.classify_name);
    }

    /**
     * Replaces every item, and with ArrayAdapter's default settings clear and addAll each notify
     * the grid.
     */
    public void setData(List<TaoBaoIndexBean.DataBean.CatListBean> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Glide.with(getContext()).load(getItem(position).getUrl()).into((ImageView) view.findViewById(R.id.classify_image));
        ((TextView) view.findViewById(R.id.classify_name)).setText(getItem(position).getName());
        return view;
    }
}
