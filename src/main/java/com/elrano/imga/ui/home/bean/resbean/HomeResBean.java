/*
 * Reply to the index call: HomeLogic2 turns the JSON reply into this class with Gson, either fresh
 * from the network or from cached JSON. The counters and balances sit in the nested Result,
 * reached through result. The class does no validation, so every value arrives exactly as the
 * reply or cache held it.
 */
package com.elrano.imga.ui.home.bean.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

/**
 * 
 * 主页数据
 */
public class HomeResBean extends BaseResBean {
	
	/**
	 * Gson leaves this null when the reply has no result object, so callers must check it before
	 * reading any counter.
	 */
	Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 
	 * Result主体数据
	 */
	public class Result
	{
		/**
		 * 信息数量
		 */
		Integer messageNumber;
		
		/**
		 * 余额
		 */
		Integer account;

		/**
		 * 任务数量
		 */
		Integer taskNumber;
		/**
		 * 任务时长
		 */
		Integer taskHours;
		/**
		 * 已读信息
		 */
		Integer readMessageNumber;
		/**
		 * 真实任务数量
		 */
		Integer realTaskNumber;
		/**
		 * 真实任务时长
		 */
		Integer realTaskHours;
		/**
		 * 真实余额
		 */
		Integer realAccount;


		/**
		 * Like every field of Result, this is a boxed Integer, so a key missing from the reply
		 * stays null, and unboxing it into an int then throws.
		 */
		public Integer getTaskHours() {
			return taskHours;
		}

		public void setTaskHours(Integer taskHours) {
			this.taskHours = taskHours;
		}


		public Integer getRealTaskHours() {
			return realTaskHours;
		}

		public void setRealTaskHours(Integer realTaskHours) {
			this.realTaskHours = realTaskHours;
		}

		public Integer getMessageNumber() {
			return messageNumber;
		}

		public void setMessageNumber(Integer messageNumber) {
			this.messageNumber = messageNumber;
		}

		public Integer getAccount() {
			return account;
		}

		public void setAccount(Integer account) {
			this.account = account;
		}

		public Integer getRealTaskNumber() {
			return realTaskNumber;
		}

		public void setRealTaskNumber(Integer realTaskNumber) {
			this.realTaskNumber = realTaskNumber;
		}

		public Integer getTaskNumber() {
			return taskNumber;
		}

		public void setTaskNumber(Integer taskNumber) {
			this.taskNumber = taskNumber;
		}

		public Integer getReadMessageNumber() {
			return readMessageNumber;
		}

		public void setReadMessageNumber(Integer readMessageNumber) {
			this.readMessageNumber = readMessageNumber;
		}

		public Integer getRealAccount() {
			return realAccount;
		}

		public void setRealAccount(Integer realAccount) {
			this.realAccount = realAccount;
		}
	}

}
