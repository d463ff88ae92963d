/*
 * Holds application settings such as coin settings, help page URLs, a default KTV and order
 * limits. Its getAppsetting either reports cached settings at once or starts a background load.
 * The cached path calls the callback synchronously with null data and a result coded 100.
 * Otherwise the callback goes to an AppSettingLoader run by TaskRunner.
 */
package com.iflytek.common.entity;

import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.AppSettingLoader;
import unnamed.PageResponseCallback;
import unnamed.TaskRunner;
import unnamed.UserSession;

public class AppSettingEntity implements Jsonable {
	/**
	 * These constants equal the names of the expInfoUrl, userLevelUrl and xiaMeRule fields below.
	 */
	public static final String EXP_INFO_URL_FIELD_NAME = "expInfoUrl";
	public static final String USER_LEVER_URL_FIELD_NAME = "userLevelUrl";
	public static final String XIAME_RULE_FIELD_NAME = "xiaMeRule";

	
	/**虾米有白银活跃款项目主题id */
	private String hmCategoryIdOfStockSet;
	
	public String getHmCategoryIdOfStockSet() {
		return hmCategoryIdOfStockSet;
	}
	
	public void setHmCategoryIdOfStockSet(String hmCategoryIdOfStockSet) {
		this.hmCategoryIdOfStockSet = hmCategoryIdOfStockSet;
	}

	/** 默认为0 需要判断线上是否为0值 */
	private int ktvStockLimitSingleCount;
	
	/** 获取线上0的默认值 100*/
	public int getKtvStockLimitSingleCount() {
		// Zero stands for an unset value and maps to 100, so a stored 0 reads as 100 and a stored
		// 20 reads as 20.
		if (ktvStockLimitSingleCount == 0) {
			return 100;
		}

		return ktvStockLimitSingleCount;
	}

	public void setKtvStockLimitSingleCount(int ktvStockLimitSingleCount) {
		this.ktvStockLimitSingleCount = ktvStockLimitSingleCount;
	}

	private boolean onlineRoomOpen;

	public boolean isOnlineRoomOpen() {
		return onlineRoomOpen;
	}

	public void setOnlineRoomOpen(boolean onlineRoomOpen) {
		this.onlineRoomOpen = onlineRoomOpen;
	}

	/** K币设置实体类对象 */
	private CoinSettingEntity kCoinSettings;

	public CoinSettingEntity getkCoinSettings() {
		return kCoinSettings;
	}

	public void setkCoinSettings(CoinSettingEntity kCoinSettings) {
		this.kCoinSettings = kCoinSettings;
	}

	/** 经验获得说明地址 */
	private String expInfoUrl;

	public String getExpInfoUrl() {
		return expInfoUrl;
	}

	public void setExpInfoUrl(String expInfoUrl) {
		this.expInfoUrl = expInfoUrl;
	}

	/** 等级说明 */
	private String userLevelUrl;

	public String getUserLevelUrl() {
		return userLevelUrl;
	}

	public void setUserLevelUrl(String userLevelUrl) {
		this.userLevelUrl = userLevelUrl;
	}
	
	/**虾米厅默认的ktv配置*/
	private XMDefaultKtvEntity defaultKtv;

	public XMDefaultKtvEntity getDefaultKtv() {
		return defaultKtv;
	}

	public void setDefaultKtv(XMDefaultKtvEntity defaultKtv) {
		this.defaultKtv = defaultKtv;
	}
	
	/**订单短信发送间隔时间*/
	private int smsSendCdForOrder;

	/**
	 * Unlike the stock limit, this value has no default mapping, so a stored 0 is returned as 0.
	 */
	public int getSmsSendCdForOrder() {
		return smsSendCdForOrder;
	}

	public void setSmsSendCdForOrder(int smsSendCdForOrder) {
		this.smsSendCdForOrder = smsSendCdForOrder;
	}

	/** 虾米规则说明的url */
	private String xiaMeRule;

	public String getXiaMeRule() {
		return xiaMeRule;
	}

	public void setXiaMeRule(String xiaMeRule) {
		this.xiaMeRule = xiaMeRule;
	}

	/**
	 * 获取应用的一些默认配置信息
	 */
	public static <T> void getAppsetting(PageResponseCallback<T> callback) {
		// 如果Session中已经有了AppSetting数据，则取
		if (UserSession.hasAppSetting()) {
			// A null callback gets no reply, but the method still returns without starting the
			// loader.
			if (callback != null) {
				BaseResultJson baseResultJson = new BaseResultJson();
				// Code 100 is a value that the success checks in CommonListViewFragment accept.
				baseResultJson.code = 100;

				// Null data and 0 are passed because UserSession already reports holding the
				// settings.
				callback.onSuccess(null, baseResultJson, 0);
			}
			return;
		}

		// 没有，则取
		new TaskRunner<>().executeWithCallback(new AppSettingLoader(callback));
	}
}
