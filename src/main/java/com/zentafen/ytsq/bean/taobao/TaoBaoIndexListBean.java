/*
 * Has the same shape as TaoBaoIndexBean and adds nothing.
 */
package com.zentafen.ytsq.bean.taobao;

public class TaoBaoIndexListBean extends TaoBaoIndexBean {
}
