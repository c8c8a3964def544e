/*
 * Models the index reply: a code, a message and a data block holding four lists, namely top
 * entries, categories, middle images and products. Each field is private with only a getter, so
 * values come from code that writes the fields directly, and any field left unset stays null.
 */
package com.zentafen.ytsq.bean.taobao;

import java.util.List;

public class TaoBaoIndexBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopListBean> topList;
        private List<CatListBean> catList;
        private List<MiddleListBean> middleList;
        private List<TbProductListBean> tbProductList;

        public List<TopListBean> getTopList() {
            return topList;
        }

        public List<CatListBean> getCatList() {
            return catList;
        }

        public List<MiddleListBean> getMiddleList() {
            return middleList;
        }

        public List<TbProductListBean> getTbProductList() {
            return tbProductList;
        }

        /**
         * Adds an is_link int to the image url and link_url it inherits, so a top entry is a
         * middle entry plus that flag.
         */
        public static class TopListBean extends MiddleListBean {
            private int is_link;

            public int getIs_link() {
                return is_link;
            }
        }

        /**
         * One category cell, holding its label and the image address that TaoBaoClassifyAdpater
         * loads.
         */
        public static class CatListBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class MiddleListBean {
            private String url;
            private String link_url;

            public String getUrl() {
                return url;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        /**
         * One product. The adapter shows its title and price strings exactly as given, for example
         * a price of "10.9", and passes the id to the click listener.
         */
        public static class TbProductListBean {
            private String id;
            private String title;
            private String url;
            private String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
