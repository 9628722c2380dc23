/*
 * Uploads one feedback record, made of text fields plus the request bean's files, to the
 * getFeedBack endpoint, and reports the outcome through the caller's interface. The caller's
 * onNetInfoColletionGetting must return true before anything is built or sent.
 */
package com.elrano.imga.ui.task.logic.infocollection;

import android.content.Context;

import com.elrano.imga.constant.UrlConstant;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.task.bean.infocollection.reqbean.InfoCollectReqBean;
import com.elrano.imga.ui.task.interf.infocollection.OnNetInfoColletionInterf;
import com.elrano.imga.util.FileNetUtil;
import com.elrano.imga.util.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class InfoCollectionLogic2 extends BaseLogic2 {
    public InfoCollectionLogic2(Context context) {
        super(context);
    }

    public void onNetInfoCollectionLoadData(final InfoCollectReqBean infoCollectReqBean, final OnNetInfoColletionInterf onNetInfoColletionInterf) {
        // A false from the caller becomes an immediate failure with an empty message, and no
        // request is made.
        if (!onNetInfoColletionInterf.onNetInfoColletionGetting()) {
            onNetInfoColletionInterf.onNetInfoCollectionFailed("");
            return;
        }

        String uri = UrlConstant.URI + "/getFeedBack.do";

        HashMap<String, String> maps = new HashMap<>();
        maps.put("funcId", infoCollectReqBean.getFuncId());
        // The concatenation turns the task id into text for the form map.
        maps.put("taskId", infoCollectReqBean.getTaskId() + "");
        maps.put("moduleId", infoCollectReqBean.getModuleId());

        // funcId picks which one extra field goes with the three common ones. An unmatched funcId
        // sends only the common fields. funcId must be non-null, since equals is called on it.
        if (infoCollectReqBean.getFuncId().equals("processResult")) {
            maps.put("processResult", infoCollectReqBean.getProcessResult());
        } else if (infoCollectReqBean.getFuncId().equals("visiteRecord")) {
            maps.put("visiteRecord", infoCollectReqBean.getVisiteRecord());
        } else if (infoCollectReqBean.getFuncId().equals("liveSituation")) {
            maps.put("liveSituation", infoCollectReqBean.getLiveSituation());
        }

        LogUtil.E(uri + new JSONObject(maps));

        // The same map is passed to the upload together with the bean's files.
        FileNetUtil.getInstance().uploadfile(context, uri, maps, infoCollectReqBean.getFiles(), new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The response body is not parsed, so success always carries null.
                onNetInfoColletionInterf.onNetInfoCollectionSuccess(null);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onNetInfoColletionInterf.onNetInfoCollectionFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is only logged; the caller gets neither a success nor a failure.
                LogUtil.E("onCancelled");
            }

            @Override
            public void onFinished() {
                LogUtil.E("onFinished");
            }
        });
    }
}
