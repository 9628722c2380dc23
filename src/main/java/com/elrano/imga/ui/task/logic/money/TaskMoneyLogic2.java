/*
 * Wraps six money-related server calls for a task: three submissions (reimbursement, contact,
 * receipt) and three list queries (contacts, receipts, reimbursements). Each method hands a path
 * and request bean to the inherited onNetLoadData. It passes an OnNetWorkReqAdapter subclass that
 * gates the start, parses the JSON reply with gson into a response bean, and forwards failure
 * messages to the caller's OnNetWorkResInterf. The submissions ask the base adapter first and
 * report a caller refusal as incomplete input. The list queries ask the caller first and, on a
 * connection failure, replay JSON stored by NetCacheDao under the same path and the request's _id.
 */
package com.elrano.imga.ui.task.logic.money;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.task.bean.money.reqbean.ContactListReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.ExpenseInputListReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.ReceiptListReqBean;
import com.elrano.imga.ui.task.bean.money.resbean.AddReceiptResBean;
import com.elrano.imga.ui.task.bean.money.resbean.ContactListResBean;
import com.elrano.imga.ui.task.bean.money.resbean.ExpenseInputResBean;
import com.elrano.imga.ui.task.bean.money.resbean.ReceiptListResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

public class TaskMoneyLogic2 extends BaseLogic2 {

    public TaskMoneyLogic2(Context context) {
        super(context);
    }

    /**
     * Submits a reimbursement to /setReimburse.do; the reply is read only as a BaseResBean.
     */
    public void OnNetExpenseInputLoadData(BaseReqBean baseReqBean, final OnNetWorkResInterf<BaseResBean> resInterf) {
        onNetLoadData(context, "/setReimburse.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                // The base adapter is asked first; if it refuses, false is returned without
                // consulting the caller or reporting anything. If the caller refuses, it receives
                // ERROR_TYPE_INPUT_NOT_ALL with a fixed incomplete-input message.
                if (super.onNetWorkReqStart()) {
                    if (resInterf.onNetWorkReqStart()) {
                        return true;
                    } else {
                        resInterf.onNetWorkFail(OnNetWorkResInterf.ERROR_TYPE_INPUT_NOT_ALL, "信息填写不全");
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                // The base handling runs before parsing, so it sees every reply even if gson later
                // throws.
                super.onNetWorkResSuccess(response);
                // The JSONObject is turned back into text for gson. A JsonSyntaxException here is
                // not caught and leaves the caller without a callback.
                BaseResBean baseResBean = gson.fromJson(response.toString(), BaseResBean.class);
                resInterf.onNetWorkResSuccess(baseResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                // StringUtil.getStr wraps the message before it reaches the caller; resBean is
                // dereferenced, so a null resBean would throw here.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
            }
        });
    }

    /**
     * Submits a contact to /setConstact.do, with the same start gating and failure forwarding as
     * the reimbursement call.
     */
    public void OnNetAddContactLoadData(BaseReqBean baseReqBean, final OnNetWorkResInterf<BaseResBean> resInterf) {
        onNetLoadData(context, "/setConstact.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                if (super.onNetWorkReqStart()) {
                    if (resInterf.onNetWorkReqStart()) {
                        return true;
                    } else {
                        resInterf.onNetWorkFail(OnNetWorkResInterf.ERROR_TYPE_INPUT_NOT_ALL, "信息填写不全");
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                BaseResBean baseResBean = gson.fromJson(response.toString(), BaseResBean.class);
                resInterf.onNetWorkResSuccess(baseResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
            }
        });
    }

    /**
     * Submits a receipt to /setReceipt.do. A success is parsed into AddReceiptResBean rather than
     * the plain BaseResBean.
     */
    public void OnNetAddReceiptLoadData(BaseReqBean baseReqBean, final OnNetWorkResInterf<AddReceiptResBean> resInterf) {
        onNetLoadData(context, "/setReceipt.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                if (super.onNetWorkReqStart()) {
                    if (resInterf.onNetWorkReqStart()) {
                        return true;
                    } else {
                        resInterf.onNetWorkFail(OnNetWorkResInterf.ERROR_TYPE_INPUT_NOT_ALL, "信息填写不全");
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                AddReceiptResBean baseResBean = gson.fromJson(response.toString(), AddReceiptResBean.class);
                resInterf.onNetWorkResSuccess(baseResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                // resBean is dereferenced here too, so a failure delivered without a bean throws.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
            }
        });
    }

    /**
     * Loads the contacts for a task from /listContactByTaskIdSch.do. A cached copy can stand in
     * when the connection fails.
     */
    public void onNetContactListLoadData(final ContactListReqBean baseReqBean, final OnNetWorkResInterf<ContactListResBean> resInterf) {
        onNetLoadData(context, "/listContactByTaskIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                // The order is reversed from the submissions. The caller is asked first, and &&
                // skips the base check when it refuses. No failure is reported in that case, so
                // the caller must handle its own refusal.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // An unparseable live reply throws out of this handler, unlike the cached path
                // below, which catches it.
                ContactListResBean contactListResBean = gson.fromJson(response.toString(), ContactListResBean.class);
                resInterf.onNetWorkResSuccess(contactListResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
                // errorType 0 gets a cache fallback after the failure has already been reported, so the
                // caller may receive onNetWorkFail and then onNetWorkResSuccess with stale data.
                switch (errorType) {
                    case ERROR_TYPE_NETCONNETCT: {
                        // fall back to the cached response
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        // The lookup key must match how the cache was written: the exact path
                        // string used for the request plus this request's _id. When no entry
                        // exists, json is null and the caller is left with only the failure.
                        String json = netCacheDao.getJsonFromCmdAndId("/listContactByTaskIdSch.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                ContactListResBean contactListResBean = gson.fromJson(json, ContactListResBean.class);
                                resInterf.onNetWorkResSuccess(contactListResBean);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Loads the receipts for a contract from /listReceiptByConstractIdSch.do, with the same
     * caller-first gating and cache fallback as the contact list.
     */
    public void onNetReceiptListLoadData(final ReceiptListReqBean baseReqBean, final OnNetWorkResInterf<ReceiptListResBean> resInterf) {
        onNetLoadData(context, "/listReceiptByConstractIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                // Because of the short circuit, the base start check runs only when the caller
                // agrees to start.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                ReceiptListResBean receiptListResBean = gson.fromJson(response.toString(), ReceiptListResBean.class);
                resInterf.onNetWorkResSuccess(receiptListResBean);
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
                // Same fallback as the contact list: errorType 0 replays cached receipts keyed by path
                // and _id after the failure callback.
                switch (errorType) {
                    case ERROR_TYPE_NETCONNETCT: {
                        // fall back to the cached response
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        // The key is this method's own path plus the receipt request's _id.
                        // Receipts cached under another path or id are never found.
                        String json = netCacheDao.getJsonFromCmdAndId("/listReceiptByConstractIdSch.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                ReceiptListResBean receiptListResBean = gson.fromJson(json, ReceiptListResBean.class);
                                resInterf.onNetWorkResSuccess(receiptListResBean);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Loads the reimbursement entries for a task from /listReimburseByTaskIdSch.do, with
     * caller-first gating and the same cache fallback.
     */
    public void onNetExpenseInputListLoadData(final ExpenseInputListReqBean baseReqBean, final OnNetWorkResInterf<ExpenseInputResBean> resInterf) {
        onNetLoadData(context, "/listReimburseByTaskIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context) {

            @Override
            public boolean onNetWorkReqStart() {
                // A false from the caller stops the start silently, as in the other list queries.
                return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
            }

            @Override
            public void onNetWorkResSuccess(JSONObject response) {
                super.onNetWorkResSuccess(response);
                // Unlike the other list handlers, a malformed live response is caught here and
                // reported to the caller as a failure.
                try {
                    ExpenseInputResBean expenseInputResBean = gson.fromJson(response.toString(), ExpenseInputResBean.class);
                    resInterf.onNetWorkResSuccess(expenseInputResBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // The parse error's message is passed on with ERROR_TYPE_DATANULL, so the
                    // caller cannot tell it apart from an empty-data failure by type.
                    resInterf.onNetWorkFail(ERROR_TYPE_DATANULL, StringUtil.getStr(e.getMessage()));
                }
            }

            @Override
            public void onNetWorkFail(int errorType, BaseResBean resBean) {
                super.onNetWorkFail(errorType, resBean);
                // The server's message goes out first; any cached list follows as a separate
                // success callback.
                resInterf.onNetWorkFail(errorType, StringUtil.getStr(resBean.getMessage()));
                // errorType 0 replays the cached reimbursement list, keyed by
                // "/listReimburseByTaskIdSch.do" and _id, after reporting the failure.
                switch (errorType) {
                    case ERROR_TYPE_NETCONNETCT: {
                        // fall back to the cached response
                        NetCacheDao netCacheDao = new NetCacheDao(context, new NetCacheDbBean());
                        // Both the path and _id must match what was stored for this query; a miss
                        // yields null and no further callback.
                        String json = netCacheDao.getJsonFromCmdAndId("/listReimburseByTaskIdSch.do", baseReqBean.get_id());
                        if (json != null) {
                            try {
                                ExpenseInputResBean expenseInputResBean = gson.fromJson(json, ExpenseInputResBean.class);
                                resInterf.onNetWorkResSuccess(expenseInputResBean);
                            } catch (JsonSyntaxException e) {
                                // A bad cache entry is only printed, with no second failure sent
                                // to the caller.
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }


}
