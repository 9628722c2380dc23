/*
 * Holds the server base addresses and the relative endpoint paths; a static block picks the
 * production or test base and lets the imga.server system property replace both.
 */
package com.elrano.imga.constant;

/** 
 * @ClassName: UrlConstant 
 * @Description: 接口Url地址
 */
public class UrlConstant {

	// 官方地址
	public static final boolean IS_OFFICIAL = true;
	/**
	 * Not final: the static block below assigns URI and IMAGE_URI, and request code appends an
	 * endpoint path such as LOGIN to URI.
	 */
	public static String URI = "";
	//线上地址
	public static String IMAGE_URI = "";

	/* 测试地址 */
	public final static String TEST = "http://192.168.20.120:8080/app";// 测试地址
	public final static String IMAGE_TEST= "http://192.168.20.118:8090/rms";
	/**
	 * SERVICE and IMAGE_SERVICE share a host; the API base adds the /rms/app path.
	 */
	public final static String SERVICE = "https://203.0.113.10:8180/rms/app";//正式
	public final static String IMAGE_SERVICE= "https://203.0.113.10:8180";//正式

	
	/* 服务器设置：系统属性imga.server（如http://127.0.0.1:8180）指向本机的服务器 */
	public final static String SERVER = System.getProperty("imga.server");

	static {
		// IS_OFFICIAL is true, so the production pair is chosen; setting it to false selects the
		// TEST pair instead.
		if (IS_OFFICIAL) {
			URI = SERVICE;
			IMAGE_URI = IMAGE_SERVICE;
		} else {
			// Test images come from a different host than test API calls.
			URI = TEST;
			IMAGE_URI = IMAGE_TEST;
		}
		// SERVER is declared above this block, so its initializer has already run when it is read
		// here; a set property overrides whichever pair was chosen.
		if (SERVER != null) {
			URI = SERVER + "/rms/app";
			IMAGE_URI = SERVER;
		}
	}

	/**
	 * 登录
	 */
	public final static String LOGIN = "/login.do";
	
	/**
	 * 基础信息列表接口
	 */
	public final static String	INFO_TOTAL="/getIndexInfo.do";

	/**
	 * 我的
	 */
	public final static String MINE = "/listSUser.do";

	/**
	 * 任务列表
	 */
	public final static String LIST_TASK = "/listSTaskByusernameSch.do";
	
	/**
	 * 任务详情
	 */
	public final static String TASK="/listTaskDetail.do";
	
	/**
	 * 联系人
	 */
	public final static String 	CONTACT_LIST = "/listContactByTaskIdSch.do";
	
	/**
	 * 回单登记
	 */
	public final static String RECEIPT_LIST = "/listReceiptByConstractIdSch.do";
	
	/**
	 * 合同列表
	 */
	public final static String PACT = "/listSConstratByUserNameSch.do";
	
	/**
	 * 任务状态置为已读
	 */
	public final static String TASK_TATUS_TO_READED = "/setTaskDoing.do";

	/**
	 * 客户配置
	 */
	public final static String CUSTOMER_CONFIGURATION= "/getIndustryConfigByIdSchOfCustomer.do";
	/**
	 * 客户列表
	 */
	public final static String CUSTOMER_LIST= "/getCustomerDetailListByUserNameSch.do";
	
	/**
	 * 客户信息
	 */
	public final static String CUSTOMER_INFO= "/getCustomerDetailListByIdSchOfCustomer.do";
	
	/** 
	 * @Fields 客户轨迹的任务列表
     */ 
	public final static String CUSTOMER_TASKLIST ="/getComeAndGoRecordByIdSchOfCustomer.do";
	
	/**
	 * 提交联系人
	 */
	public final static String ADDCONTACT = "/setConstact.do";
	
	/**
	 * 任务评价列表
	 */
	public final static String EVALUATION_LIST= "/listCommentByTaskId.do";
	
	/**
	 * 任务评价
	 */
	public final static String EVALUATE = "/addVistRecord.do";
	/**
	 * 回款列表
	 */
	public final static String COLLECTION="/listReceiptByConstractIdSch.do";
	
	/**
	 * 合同任务列表
	 */
	public final static String PACTTASKLIST="/listTaskConstractIdSch.do";
	
	/**
	 * 信息收集
	 */
	public final static String INFOCOLLECTION="/getFeedBack.do";
	
	/**
	 * 提交费用报销
	 */
	public final static String EXPENSEINPUT="/setReimburse.do";
	/**
	 * 报销列表
	 */
	public final static String EXPENDINPUT="/listReimburseByTaskIdSch.do";
	/**
	 * 报销记录
	 */
	public final static String TICKETRECORD="/listReimburseByConstractIdSch.do";
	
	/**
	 * 更新
	 */
	public final static String UPDATE = "/upload.do";
	/**
	 * 提交回款
	 */
	public final static String ADDRECEIPT = "/setReceipt.do";
	
	/**
	 * 是否有新任务
	 */
	public final static String havaTask="/exsitTask.do";
	/**
	 * 修改密码
	 */
	public final static String alertpwd = "/updataPassword.do";
	/**
	 * 登出
	 */
	public final static String loginout = "/loginOut.do";
	/**上传文件*/
	public final static String UPLOAD = "/upload.do";
}
