/*
 * Each of the three loaders passes a fixed server path, the caller's request bean and an anonymous
 * OnNetWorkReqAdapter to the inherited onNetLoadData. The adapter then turns its callbacks into
 * calls on the caller's typed OnNetWorkResInterf. Success parses the response with the inherited
 * gson, and failure forwards the message before trying the cache. The cache lookup reuses the same
 * path string plus the request bean's _id, so the request path and the cache key must stay
 * identical.
 */
package com.elrano.imga.ui.pact.logic.pactdetail;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.pact.bean.detail.resbean.CollectionResBean;
import com.elrano.imga.ui.pact.bean.detail.resbean.PactTaskListResBean;
import com.elrano.imga.ui.pact.bean.detail.resbean.RecordResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

/**
 * Loads the task list, records and collections of a pact. Each load falls back to its own cached
 * JSON when the request fails with type 0.
 */
public class PactDetailLogic2 extends BaseLogic2
{
	/**
	 * The context goes to BaseLogic2, and the loaders read it back as the inherited context field
	 * for the request adapter and the cache DAO.
	 */
	public PactDetailLogic2(Context context)
	{
		super(context);
	}

	public void onNetTasklistLoadData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<PactTaskListResBean> resInterf)
	{
		// This path is also the cache key in onNetWorkFail, so changing one without the other
		// makes the fallback read a different entry.
		onNetLoadData(context, "/listTaskConstractIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context)
		{
			@Override
			public boolean onNetWorkReqStart()
			{
				// Because && short-circuits, the adapter's own start step runs only if the caller
				// returns true, and false from either side yields false.
				return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
			}

			@Override
			public void onNetWorkResSuccess(JSONObject response)
			{
				super.onNetWorkResSuccess(response);
				// The whole response JSON is turned back into text, mapped onto
				// PactTaskListResBean and handed to the caller.
				PactTaskListResBean pactTaskListResBean = PactDetailLogic2.this.gson.fromJson(response.toString(), PactTaskListResBean.class);
				resInterf.onNetWorkResSuccess(pactTaskListResBean);
			}

			@Override
			public void onNetWorkFail(int type, BaseResBean resBean)
			{
				super.onNetWorkFail(type, resBean);
				// The failure is always reported first. For type 0, a cached success may follow,
				// so the caller must handle both callbacks arriving.
				resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
				switch (type)
				{
				// 当联网失败时从数据库加载数据
					case ERROR_TYPE_NETCONNETCT:
						// A new DAO is made on each failure and asked for the JSON stored under
						// the task-list path and this request's _id.
						NetCacheDao netCacheDao = new NetCacheDao(PactDetailLogic2.this.context, new NetCacheDbBean());
						String json = netCacheDao.getJsonFromCmdAndId("/listTaskConstractIdSch.do", baseReqBean.get_id());
						// Null means there is no cache entry for that pair, so the caller gets
						// only the failure it was already sent.
						if (json != null)
						{
							try
							{
								PactTaskListResBean pactTaskListResBean = PactDetailLogic2.this.gson.fromJson(json, PactTaskListResBean.class);
								resInterf.onNetWorkResSuccess(pactTaskListResBean);
							}
							catch (JsonSyntaxException e)
							{
								// Cached JSON that does not parse is only printed, which leaves
								// the earlier failure as the caller's last callback.
								e.printStackTrace();
							}
						}
						break;
				}
			}
		});
	}

	public void onNetRecordLoadData(final BaseReqBean baseReqBean, final  OnNetWorkResInterf<RecordResBean> resInterf)
	{
		// Same flow as the task-list loader, with the reimburse path and RecordResBean, and the
		// path is again reused as the cache key.
		onNetLoadData(context, "/listReimburseByConstractIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context)
		{

			@Override
			public boolean onNetWorkReqStart()
			{
				return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
			}

			@Override
			public void onNetWorkResSuccess(JSONObject response)
			{
				super.onNetWorkResSuccess(response);
				RecordResBean recordResBean = PactDetailLogic2.this.gson.fromJson(response.toString(), RecordResBean.class);
				resInterf.onNetWorkResSuccess(recordResBean);
			}

			@Override
			public void onNetWorkFail(int type, BaseResBean resBean)
			{
				super.onNetWorkFail(type, resBean);
				// The failure callback comes before any cached-data success for type 0.
				resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
				switch (type)
				{
				// 当联网失败时从数据库加载数据
					case ERROR_TYPE_NETCONNETCT:
						NetCacheDao netCacheDao = new NetCacheDao(PactDetailLogic2.this.context, new NetCacheDbBean());
						// Reads the entry under the reimburse path and this request's _id. A null
						// result skips the parse entirely.
						String json = netCacheDao.getJsonFromCmdAndId("/listReimburseByConstractIdSch.do", baseReqBean.get_id());
						if (json != null)
						{
							try
							{
								RecordResBean recordResBean = PactDetailLogic2.this.gson.fromJson(json, RecordResBean.class);
								resInterf.onNetWorkResSuccess(recordResBean);
							}
							catch (JsonSyntaxException e)
							{
								// A bad cached entry is printed and dropped, with no second
								// callback.
								e.printStackTrace();
							}
						}
						break;
				}
			}
		});
	}

	public void onNetCollectionLoadData(final BaseReqBean baseReqBean, final  OnNetWorkResInterf<CollectionResBean> resInterf)
	{
		// Same flow again for the receipt path and CollectionResBean. Start, success and failure
		// handling match the other two loaders.
		onNetLoadData(context, "/listReceiptByConstractIdSch.do", baseReqBean, new OnNetWorkReqAdapter(context)
		{
			@Override
			public boolean onNetWorkReqStart()
			{
				return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
			}

			@Override
			public void onNetWorkResSuccess(JSONObject response)
			{
				super.onNetWorkResSuccess(response);
				CollectionResBean collectionResBean = PactDetailLogic2.this.gson.fromJson(response.toString(), CollectionResBean.class);
				resInterf.onNetWorkResSuccess(collectionResBean);
			}

			@Override
			public void onNetWorkFail(int type, BaseResBean resBean)
			{
				super.onNetWorkFail(type, resBean);
				// The failure is reported first. For type 0, a cached success may follow.
				resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
				switch (type)
				{
				// 当联网失败时从数据库加载数据
					case ERROR_TYPE_NETCONNETCT:
						NetCacheDao netCacheDao = new NetCacheDao(PactDetailLogic2.this.context, new NetCacheDbBean());
						// The receipt path and the request _id pick the cache entry, and a null
						// result leaves only the failure callback.
						String json = netCacheDao.getJsonFromCmdAndId("/listReceiptByConstractIdSch.do", baseReqBean.get_id());
						if (json != null)
						{
							try
							{
								CollectionResBean collectionResBean = PactDetailLogic2.this.gson.fromJson(json, CollectionResBean.class);
								resInterf.onNetWorkResSuccess(collectionResBean);
							}
							catch (JsonSyntaxException e)
							{
								// Parse errors in the cached entry are only printed, and the
								// caller hears nothing beyond the failure.
								e.printStackTrace();
							}
						}
						break;
				}
			}
		});
	}
}
