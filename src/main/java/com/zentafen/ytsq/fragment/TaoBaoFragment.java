/*
 * Builds a shopping home screen inside a fragment: a banner, a category grid, three promo images
 * and a paged grid or list of hot products, all filled from one index request. getData puts the
 * paging fields in a JSON object, runs it through Encrypt.encode and POSTs it with Retrofit. The
 * response's data field goes through Encrypt.decode and is parsed into TaoBaoIndexBean. The shared
 * pageNum decides the flow: page 1 rebuilds the header sections, and every page passes its
 * products to the hot-goods adapter. Pull-to-refresh resets pageNum and load-more increments it,
 * and onDestroy cancels the request in the call field, unbinds the views and unregisters from
 * EventBus.
 */
package com.zentafen.ytsq.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zentafen.ytsq.R;
import com.zentafen.ytsq.activity.LoginActivity;
import com.zentafen.ytsq.activity.WebViewActivity;
import com.zentafen.ytsq.activity.pinduoduo.PinNoticeActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoAdvertisementActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoClassifyActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoGoodsDetailActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoSearchActivity;
import com.zentafen.ytsq.adapter.taobao.TaoBaoClassifyAdpater;
import com.zentafen.ytsq.adapter.taobao.TaoBaoHotGoodsAdapter;
import com.zentafen.ytsq.base.BaseFragment;
import com.zentafen.ytsq.bean.BaseBean;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexBean;
import com.zentafen.ytsq.bean.taobao.TaoBaoIndexListBean;
import com.zentafen.ytsq.constant.Constant;
import com.zentafen.ytsq.event.OneEvent;
import com.zentafen.ytsq.http.APIService;
import com.zentafen.ytsq.manage.UserInfoManager;
import com.zentafen.ytsq.utils.Encrypt;
import com.zentafen.ytsq.views.MyGridView;
import com.zentafen.ytsq.views.banner.BannerBean;
import com.zentafen.ytsq.views.banner.BannerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TaoBaoFragment extends BaseFragment {
    private static final String TAG = "TaoBaoFragment";

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView, so nothing may touch them
     * before that call runs.
     */
    @Bind(R.id.message_image)
    ImageView messageImage;
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.title_left)
    RelativeLayout titleLeft;
    @Bind(R.id.banner_view)
    BannerView bannerView;
    @Bind(R.id.classify_grid_view)
    MyGridView classifyGridView;
    @Bind(R.id.middle_image1)
    ImageView middleImage1;
    @Bind(R.id.middle_image3)
    ImageView middleImage3;
    @Bind(R.id.middle_image2)
    ImageView middleImage2;
    @Bind(R.id.switch_list_style)
    ImageView switchListImage;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Set in onAttach, which runs before onCreateView. It is used for intents, toasts, Glide loads
     * and both adapters.
     */
    private Context mContext;
    private TaoBaoClassifyAdpater taoBaoClassifyAdpater;
    /**
     * Created in initView with 2 spans. The list-style click switches it between 2 and 1 spans.
     */
    private GridLayoutManager gridLayoutManager;
    private TaoBaoHotGoodsAdapter taoBaoHotGoodsAdapter;
    /**
     * 1-based page number sent by getData. Load-more increments it before requesting and refresh
     * resets it to 1. The response handler reads the value current when the response arrives, so
     * page 1 means the header sections are rebuilt.
     */
    private int pageNum = 1;
    /**
     * True means the two-column grid, which matches the initial span count of 2 set in initView.
     */
    private boolean isTable = true;    //是否为表格样式

    /**
     * Holds only the most recently enqueued request, because each getData or getListTest call
     * overwrites it. onDestroy can therefore cancel only that last one.
     */
    private Call<ResponseBody> call;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmet_tao_bao, container, false);
        // Must run before any bound view field below is used.
        ButterKnife.bind(this, view);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册订阅
            EventBus.getDefault().register(this);
        }

        // The search box works as a button: with focus disabled below, a tap opens the search
        // activity and no keyboard appears.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaoBaoSearchActivity.class);
                startActivity(intent);
            }
        });
        titleLeft.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setHint(R.string.taobao_search_hint);
        searchEdit.setFocusable(false);
        Drawable searchLogo = getResources().getDrawable(R.mipmap.search_logo);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon needs explicit
        // 40x40 pixel bounds or it would not show.
        searchLogo.setBounds(0, 0, 40, 40);
        searchEdit.setCompoundDrawables(searchLogo, null, null, null);
        messageImage.setVisibility(View.VISIBLE);
        messageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PinNoticeActivity.class);
                startActivity(intent);
            }
        });

        // initView must come first because it creates the adapters and layout manager that
        // getData's callback and the click handler use. The listeners are attached after the first
        // request is sent.
        initView();
        getData();
        initListener();
        return view;
    }

    /**
     * 获取淘宝商品列表测试接口
     */
    private void getListTest() {
        // Sends the same encoded paging request as getData, but through getTaoBaoIndexList to
        // another base URL, and parses the result as TaoBaoIndexListBean. It stores its request in
        // the shared call field and follows getData's response and failure steps.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", pageNum);
            jsonObject.put("pageSize", 10);
            jsonObject.put("packageNumber", Constant.PACKAGE_NUMBER);
            jsonObject.put("appId", Constant.APPID_TAO);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("a", Encrypt.encode(jsonObject.toString()));

            /**
             * 获取retrofit实例
             */
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://tbk.shop-test.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            APIService apiService = retrofit.create(APIService.class);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
            call = apiService.getTaoBaoIndexList(requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();

                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            Gson gson = new Gson();
                            int position = result.indexOf("{");

                            result = result.substring(position);
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (baseBean != null) {
                                TaoBaoIndexListBean taoBaoIndexListBean = gson.fromJson(Encrypt.decode(baseBean.getData()), TaoBaoIndexListBean.class);

                                if (taoBaoIndexListBean != null) {
                                    if (taoBaoIndexListBean.getCode().equals("1")) {
                                        if (taoBaoIndexListBean.getData() != null) {

                                            if (taoBaoIndexListBean.getData() != null) {
                                                if (taoBaoIndexListBean.getData().getTbProductList() != null) {
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(mContext, taoBaoIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                    Toast.makeText(mContext, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread because it scrolls a view. Only the message "120" scrolls the page
     * back to the top, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneEvent event) {
        if (event.getMsg().equals("120")) {
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    private void initListener() {
        // Each load-more requests the next page. For example, after the first load pageNum goes
        // from 1 to 2, so the reply adds products and skips the header sections.
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so the banner, categories and promo images are
                // rebuilt together with the product list.
                pageNum = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.switch_list_style})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.switch_list_style:
                // Switches between two columns and one column. The new isTable value is passed to
                // the adapter so it can change its item style to match.
                if (isTable) {
                    gridLayoutManager.setSpanCount(1);
                    isTable = false;
                    taoBaoHotGoodsAdapter.switchStyle(isTable);
                } else {
                    gridLayoutManager.setSpanCount(2);
                    isTable = true;
                    taoBaoHotGoodsAdapter.switchStyle(isTable);
                }
                break;
        }
    }

    private void getData() {
        // Inner payload: the current pageNumber, a fixed pageSize of 10, and constant
        // packageNumber and appId. A refresh sends pageNumber 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", pageNum);
            jsonObject.put("pageSize", 10);
            jsonObject.put("packageNumber", Constant.PACKAGE_NUMBER);
            jsonObject.put("appId", Constant.APPID_TAO);

            JSONObject jsonObject1 = new JSONObject();
            // The whole inner JSON string is passed through Encrypt.encode and sent as the single
            // field "a" of the outer JSON.
            jsonObject1.put("a", Encrypt.encode(jsonObject.toString()));

            /**
             * 获取retrofit实例
             */
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://tbk.shop-main.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            APIService apiService = retrofit.create(APIService.class);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
            // Replaces any earlier request stored in call. Only this newest one is cancelled in
            // onDestroy.
            call = apiService.getTaoBaoIndex(requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Both indicators are finished first, whichever one started the request. A
                    // non-2xx response then does nothing more and shows no message.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();

                    if (response.isSuccessful()) {
                        try {
                            // The body can be read only once as a string. An IOException is
                            // printed, and the indicators have already been stopped.
                            String result = response.body().string();
                            Gson gson = new Gson();
                            // Drops any text before the first '{', so a body such as "x{...}"
                            // parses from index 1. If there is no '{', indexOf gives -1 and
                            // substring(-1) throws StringIndexOutOfBoundsException, which this try
                            // does not catch.
                            int position = result.indexOf("{");

                            result = result.substring(position);
                            // The outer JSON only carries a data string. That string is run
                            // through Encrypt.decode and then parsed as TaoBaoIndexBean.
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (baseBean != null) {
                                TaoBaoIndexBean taoBaoIndexBean = gson.fromJson(Encrypt.decode(baseBean.getData()), TaoBaoIndexBean.class);

                                if (taoBaoIndexBean != null) {
                                    // Code "1" means success. Any other code shows the server's
                                    // msg as a toast and leaves the views unchanged.
                                    if (taoBaoIndexBean.getCode().equals("1")) {
                                        if (taoBaoIndexBean.getData() != null) {

                                            // Header sections are filled only for page 1. An empty
                                            // top list hides the banner, while a null top list
                                            // leaves its visibility unchanged.
                                            if (pageNum == 1) {
                                                if (taoBaoIndexBean.getData().getTopList() != null) {
                                                    if (taoBaoIndexBean.getData().getTopList().size() > 0) {
                                                        bannerView.setVisibility(View.VISIBLE);
                                                        initBanner(taoBaoIndexBean.getData().getTopList());
                                                    } else {
                                                        bannerView.setVisibility(View.GONE);
                                                    }
                                                }
                                                if (taoBaoIndexBean.getData().getCatList() != null) {
                                                    initClassify(taoBaoIndexBean.getData().getCatList());
                                                }
                                                if (taoBaoIndexBean.getData().getMiddleList() != null) {
                                                    initMiddleImage(taoBaoIndexBean.getData().getMiddleList());
                                                }
                                            }

                                            if (taoBaoIndexBean.getData() != null) {
                                                if (taoBaoIndexBean.getData().getTbProductList() != null) {
                                                    // The current pageNum goes with the list, so the
                                                    // adapter knows which page these products belong to.
                                                    initHotGoods(taoBaoIndexBean.getData().getTbProductList(), pageNum);
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(mContext, taoBaoIndexBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A call cancelled in onDestroy reaches here after the views were unbound, so
                    // the method returns before touching them.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Any other failure stops both indicators and shows a fixed network-error
                    // toast.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                    Toast.makeText(mContext, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void initHotGoods(List<TaoBaoIndexBean.DataBean.TbProductListBean> tbProductList, int pageNum) {
        taoBaoHotGoodsAdapter.setData(tbProductList, pageNum);
    }

    private void initMiddleImage(List<TaoBaoIndexBean.DataBean.MiddleListBean> middleList) {
        // The count decides which slots get an image: index 0 goes to middleImage1, 1 to
        // middleImage3 and 2 to middleImage2. Items past the third are ignored. For example, with
        // 2 items, middleImage2 keeps whatever it showed before.
        int size = middleList.size();

        // One Intent is shared by all three click listeners. Each click rewrites the "id" and
        // "title" extras before starting the activity, so only the tapped slot's values are sent.
        final Intent intent = new Intent(mContext, TaoBaoAdvertisementActivity.class);
        if (size > 0) {
            // Glide decodes the URL as a center-cropped bitmap and falls back to default_error if
            // loading fails. setResource first lets the parent set the plain bitmap, then replaces
            // it with a copy rounded to a 20 pixel corner radius.
            Glide.with(mContext).load(middleList.get(0).getUrl()).asBitmap().centerCrop().error(R.mipmap.default_error).into(new BitmapImageViewTarget(middleImage1) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(20);
                    middleImage1.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        if (size > 1) {
            Glide.with(mContext).load(middleList.get(1).getUrl()).asBitmap().centerCrop().error(R.mipmap.default_error).into(new BitmapImageViewTarget(middleImage3) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(20);
                    middleImage3.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        if (size > 2) {
            Glide.with(mContext).load(middleList.get(2).getUrl()).asBitmap().centerCrop().error(R.mipmap.default_error).into(new BitmapImageViewTarget(middleImage2) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(20);
                    middleImage2.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // The listeners are attached even when the list is short. The size check inside makes a
        // tap on an empty slot do nothing, and each slot sends its own fixed title.
        middleImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size > 0) {
                    intent.putExtra("id", middleList.get(0).getLink_url());
                    intent.putExtra("title", "淘抢购");
                    startActivity(intent);
                }
            }
        });
        middleImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size > 1) {
                    intent.putExtra("id", middleList.get(1).getLink_url());
                    intent.putExtra("title", "9.9包邮");
                    startActivity(intent);
                }
            }
        });
        middleImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size > 2) {
                    intent.putExtra("id", middleList.get(2).getLink_url());
                    intent.putExtra("title", "聚划算");
                    startActivity(intent);
                }
            }
        });
    }

    private void initClassify(List<TaoBaoIndexBean.DataBean.CatListBean> catList) {
        // Each page-1 load hands the adapter the new categories and replaces the grid's click
        // listener.
        taoBaoClassifyAdpater.setData(catList);
        classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped grid position is passed, not the category data, so the receiving
                // activity has to map the position itself.
                Intent intent = new Intent(mContext, TaoBaoClassifyActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void initBanner(List<TaoBaoIndexBean.DataBean.TopListBean> topList) {
        // Each top item becomes a BannerBean with type 1, carrying its is_link flag, link URL and
        // image URL, in list order.
        List<BannerBean> bannerBeanList = new ArrayList<>();
        int size = topList.size();
        for (int i = 0; i < size; i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setType(1);
            bannerBean.setIsLink(topList.get(i).getIs_link());
            bannerBean.setLinkUrl(topList.get(i).getLink_url());
            bannerBean.setDrawableforurl(topList.get(i).getUrl());
            bannerBeanList.add(bannerBean);
        }
        bannerView.setData(bannerBeanList);
        bannerView.setItemClickListener(new BannerView.ItemClickListener() {
            @Override
            public void click(View view, BannerBean bean, int position) {
                // An is_link of 1 opens the link in a web view. Any other value treats link_url as
                // a goods id for the detail screen. Unlike the hot-goods click, this path has no
                // login check.
                if (bean.getIsLink() == 1) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", bean.getLinkUrl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TaoBaoGoodsDetailActivity.class);
                    intent.putExtra("goods_id", bean.getLinkUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the category adapter and the hot-goods adapter and layout manager, which later
     * callbacks rely on. The manager starts with 2 spans to match isTable.
     */
    private void initView() {
        taoBaoClassifyAdpater = new TaoBaoClassifyAdpater(mContext);
        classifyGridView.setAdapter(taoBaoClassifyAdpater);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        taoBaoHotGoodsAdapter = new TaoBaoHotGoodsAdapter(mContext);
        recyclerView.setAdapter(taoBaoHotGoodsAdapter);
        // With nested scrolling off, the RecyclerView moves together with the surrounding
        // NestedScrollView instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        taoBaoHotGoodsAdapter.setOnItemClickListener(new TaoBaoHotGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id) {
                // Logged-in users open the product detail with its id. Everyone else is sent to
                // the login screen, and the id is not passed on.
                if (UserInfoManager.isLogin()) {
                    Intent intent = new Intent(mContext, TaoBaoGoodsDetailActivity.class);
                    intent.putExtra("goods_id", id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the pending request is cancelled. Its onFailure sees
        // isCanceled and returns before using the unbound views.
        ButterKnife.unbind(this);

        if (call != null) {
            call.cancel();
        }
        // Pairs with the register call in onCreateView, so events no longer reach this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
