package com.elrano.imga.ui.pact.logic;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elrano.imga.network.bean.req.BaseReqBean;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.network.netadapter.OnNetWorkReqAdapter;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.base.logic.BaseLogic2;
import com.elrano.imga.ui.pact.bean.list.resbean.PactListResBean;
import com.elrano.imga.util.StringUtil;

import org.json.JSONObject;

/**
 * Loads the pact list from the server and falls back to the local cache when the request fails
 * with type 0.
 */
public class PactLogic2 extends BaseLogic2
{
	public PactLogic2(Context context)
	{
		super(context);
	}

	/**
	 * The command string sent to the server is also the key used for the cache lookup. Both must
	 * stay the same, or the fallback finds nothing.
	 */
	public void onLoadNetData(final BaseReqBean baseReqBean, final OnNetWorkResInterf<PactListResBean> resInterf)
	{
		onNetLoadData(context, "/listSConstratByUserNameSch.do", baseReqBean, new OnNetWorkReqAdapter(context)
		{
			@Override
			public boolean onNetWorkReqStart()
			{
				// The caller's hook is checked first. If it returns false, the base hook is not
				// run at all.
				return resInterf.onNetWorkReqStart() && super.onNetWorkReqStart();
			}

			@Override
			public void onNetWorkResSuccess(JSONObject response)
			{
				super.onNetWorkResSuccess(response);
				try
				{
					// A response that does not parse is printed and reported to the caller as a
					// failure.
					PactListResBean pactListResBean = PactLogic2.this.gson.fromJson(response.toString(), PactListResBean.class);
					resInterf.onNetWorkResSuccess(pactListResBean);
				}
				catch (JsonSyntaxException e)
				{
					e.printStackTrace();
					resInterf.onNetWorkFail(OnNetWorkResInterf.ERROR_TYPE_DATANULL, StringUtil.getStr(e.getMessage()));
				}
			}

			@Override
			public void onNetWorkFail(int type, BaseResBean resBean)
			{
				super.onNetWorkFail(type, resBean);
				// The caller is told about the failure before any cached data arrives. For type
				// 0 it may then get a success callback as well.
				resInterf.onNetWorkFail(type, StringUtil.getStr(resBean.getMessage()));
				switch (type)
				{
				// 当联网失败时从数据库加载数据
					case ERROR_TYPE_NETCONNETCT:
						NetCacheDao netCacheDao = new NetCacheDao(PactLogic2.this.context, new NetCacheDbBean());
						// The lookup is keyed by the command and the request id, so a different id
						// misses the cache and json stays null.
						String json = netCacheDao.getJsonFromCmdAndId("/listSConstratByUserNameSch.do", baseReqBean.get_id());
						// With no cached entry, the failure report above is the only callback.
						if (json != null)
						{
							try
							{
								PactListResBean pactListResBean = PactLogic2.this.gson.fromJson(json, PactListResBean.class);
								resInterf.onNetWorkResSuccess(pactListResBean);
							}
							catch (JsonSyntaxException e)
							{
								e.printStackTrace();
							}
						}
						break;
				}
			}
		});
	}
}
