/*
 * Groups the string codes for reward order states, service progress states and service types. Each
 * enum constant wraps the exact text compared against server fields.
 */
package com.iflytek.xmmusic.order.service;

import com.iflytek.utils.json.Jsonable;

/**
 * Has no members of its own; it holds the service enums.
 */
public class WaiterConst implements Jsonable{

	/**
	 * Payment states of a reward order, from creation through trading to success or failure.
	 * getValue() returns the same text as the constant's name.
	 */
	public enum EServiceRewardOrderStatus {
		CREATE("CREATE"),
		ORDER_TRADING("ORDER_TRADING"),
		ORDER_TRADE_SUCCESS("ORDER_TRADE_SUCCESS"),
		ORDER_TRADE_FAILED("ORDER_TRADE_FAILED"),
		;

		private String status;
		private EServiceRewardOrderStatus(String status) {
			this.status = status;
		}

		public final String getValue() {
			return status;
		}
	}

	/**
	 * Service progress states. StockOrderServiceStatus compares its serviceStatus against
	 * COMPLETED.
	 */
	public enum EServiceStatus {
		WAIT_RSP("WAIT_RSP"),
		RESPONDED("RESPONDED"),
		PROCESSING("PROCESSING"),
		DELIVERING("DELIVERING"),
		COMPLETED("COMPLETED");

		private String value;
		private EServiceStatus(String value) {
			this.value = value;
		}

		public final String getValue() {
			return value;
		}
	}

	/**
	 * Unlike the other enums, these codes differ from the constant names. KTVSTOCKORDER maps to
	 * "ktvStockOrder", which is used both for type checks and as the type sent with evaluations.
	 */
	public enum EServiceType {
		CALLSERVICE("callingService"),
		KTVSTOCKORDER("ktvStockOrder");

		private String type;

		private EServiceType(String type) {
			this.type = type;
		}

		public final String getType() {
			return type;
		}
	}
}
