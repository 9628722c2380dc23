/*
 * Looks up the message count that MessageDao.getNotReadMessageCount gives for the account
 * MethodConstant.getAccount reads through the context, using a fresh MessageDao over a new
 * MessageDbBean.
 */
package com.elrano.imga.ui.task.logic.task;

import android.content.Context;

import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.base.logic.BaseDBLogic;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;

public class DBLogic extends BaseDBLogic {
    public int onUIDataInit(Context context) {
        MessageDao messageDao = new MessageDao(context, new MessageDbBean());
        int notReadMessageCount = messageDao.getNotReadMessageCount(MethodConstant
                .getAccount(context));
        return notReadMessageCount;
    }
}
