/*
 * Shows products in a RecyclerView as either grid cells or list rows, with each image loaded by
 * Glide and each tap reporting the product id. Pages are collected into one list that the adapter
 * keeps across calls, and page 1 starts that list over. The display style also serves as the view
 * type, so switching it makes every row inflate the other layout.
 */
package com.zentafen.ytsq.adapter.taobao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentafen.ytsq.R;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexBean;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoHotGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TaoBaoIndexBean.DataBean.TbProductListBean> list = new ArrayList<>();
    private boolean isTable = true;
    private OnItemClickListener onItemClickListener;

    public TaoBaoHotGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * A pageNum of 1 clears the list first, so a refresh replaces the rows while later pages
     * append. For example, page 1 with 10 items and then page 2 with 2 items gives 12 rows.
     */
    public void setData(List<TaoBaoIndexBean.DataBean.TbProductListBean> data, int pageNum) {
        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void switchStyle(boolean isTable) {
        this.isTable = isTable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id as the view type, which onCreateViewHolder inflates directly, so the
        // two styles need no mapping table.
        return isTable ? R.layout.item_hot_goods_table : R.layout.item_hot_goods_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TaoBaoIndexBean.DataBean.TbProductListBean bean = list.get(position);
        View view = holder.itemView;
        Glide.with(mContext).load(bean.getUrl()).into((ImageView) view.findViewById(R.id.goods_image));
        ((TextView) view.findViewById(R.id.goods_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.goods_price)).setText(bean.getPrice());
        // A new listener is set on each bind so that a recycled view reports the product it shows
        // now. onClick calls the listener without checking for null, so setOnItemClickListener
        // must have run before any tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(String id);
    }
}
