/*
 * Data for one banner page: BannerView loads drawableforurl as the page image, and the click
 * listener receives the bean with its isLink flag and linkUrl.
 */
package com.zentafen.ytsq.views.banner;

public class BannerBean {
    private int type;
    private int isLink;
    private String linkUrl;
    private String drawableforurl;

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLink() {
        return isLink;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getDrawableforurl() {
        return drawableforurl;
    }

    public void setDrawableforurl(String drawableforurl) {
        this.drawableforurl = drawableforurl;
    }
}
