package com.zentafen.ytsq.adapter.taobao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentafen.ytsq.R;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexBean;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoHotGoodsAdapter extends RecyclerView.Adapter<TaoBaoHotGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<TaoBaoIndexBean.DataBean.TbProductListBean> list = new ArrayList<>();
    private boolean isTable = true;
    private OnItemClickListener onItemClickListener;

    public TaoBaoHotGoodsAdapter(Context context) {
        mContext = context;
    }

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
        return isTable ? R.layout.item_hot_goods_table : R.layout.item_hot_goods_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TaoBaoIndexBean.DataBean.TbProductListBean bean = list.get(position);
        Glide.with(mContext).load(bean.getUrl()).into(holder.goodsImage);
        holder.goodsTitle.setText(bean.getTitle());
        holder.goodsPrice.setText(bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_image)
        ImageView goodsImage;
        @Bind(R.id.goods_title)
        TextView goodsTitle;
        @Bind(R.id.goods_price)
        TextView goodsPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(String id);
    }
}
