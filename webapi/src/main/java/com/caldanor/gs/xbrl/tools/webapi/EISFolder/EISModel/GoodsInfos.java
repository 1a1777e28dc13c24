/*
 * Wraps one list of GoodsInfo objects, which EInvoice holds as goodsInfos.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

import java.util.List;

public class GoodsInfos {
    public List<GoodsInfo> goodsInfos;

}
