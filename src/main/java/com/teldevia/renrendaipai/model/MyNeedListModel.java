/*
 * Plain data holder for a response: an error code and message plus a list of records whose fields
 * are mostly strings, with nested objects for the pay account, bank card and bid; Lombok @Data
 * generates getters, setters, equals, hashCode and toString for each class.
 */
package com.teldevia.renrendaipai.model;

import java.math.BigDecimal;
import java.util.List;

@lombok.Data
public class MyNeedListModel {

	private String errorCode;
	private String errorMsg;
	/**
	 * The element type is the nested class named data, so the field and its element type share
	 * that name.
	 */
	private List<data> data;

	@lombok.Data
	public static class data {
		private String couponAmount;
		private String invoiceAmount;
		private String demandId;
		private String bidNumber;
		private String demandAmount;
		private String demandTimes;
		private String compensateAmount;
		private String competitiveEndTime;
		private String demandStatus;
		private String addTime;
		private String orderId;
		private String contactsName;
		private String contactsPhone;
		private String agentId;
		private String packageId;
		private String payStatus;
		private String compensateStatus;
		/**
		 * This is the only numeric field; every other scalar value is kept as a String, so callers
		 * must parse amounts and times themselves.
		 */
		private BigDecimal sixDiscountedAmount;
		private map map;
		private String orderType;
		private String packageType;
		private String competitiveStatus;
		private String invoiceId;
		private String agentName;
		private String competitiveTimes;
		private String paipaiMonth;
		private String month;
		private String updateTime;
		private String displayAppraise;
		private String checkStatus;
		private String idcardNo;
		private payAccount payAccount;
		private userBank userBank;//本单号下的银行卡信息
		private bid bid;

		/**
		 * This is a non-static inner class, so building one needs an enclosing data instance, e.g.
		 * outer.new userBank().
		 */
		@lombok.Data
		public class userBank {
			private String cardNo;
			private String bankName;
		}

		@lombok.Data
		public class map {
			private String undetermined;
		}

		@lombok.Data
		public class payAccount {
			private String accountId;
			private String userId;
			private String type;
			private String account;// 账号
			private String name;
			private String addTime;
			private String updateTime;
			private String defalutPayAccount;
			private String accountCode;
			private String deleted;
		}
		@lombok.Data
		public class bid {
			private String bidNumber;
			private String userId;
			private String bidPassword;
			private String bidUrl;
			private String bidTimes; // 举牌次数
			private String checkStatus;
			private String addTime;
			private String updateTime;
			private String deleted;
			private String idcardNo;
			/**
			 * Inside bid, the simple name map resolves to bid.map declared below, not to data.map.
			 */
			private map map;
			@lombok.Data
			public class map{
				private String undetermined;
			}
		}

	}
}
