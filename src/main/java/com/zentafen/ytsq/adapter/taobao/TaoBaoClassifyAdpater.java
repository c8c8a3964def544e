package com.zentafen.ytsq.adapter.taobao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentafen.ytsq.R;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexBean;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoClassifyAdpater extends BaseAdapter {
    private Context mContext;
    private List<TaoBaoIndexBean.DataBean.CatListBean> list = new ArrayList<>();

    public TaoBaoClassifyAdpater(Context context) {
        mContext = context;
    }

    public void setData(List<TaoBaoIndexBean.DataBean.CatListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_taobao_classify, parent, false);
        }
        Glide.with(mContext).load(list.get(position).getUrl()).into((ImageView) convertView.findViewById(R.id.classify_image));
        ((TextView) convertView.findViewById(R.id.classify_name)).setText(list.get(position).getName());
        return convertView;
    }
}
