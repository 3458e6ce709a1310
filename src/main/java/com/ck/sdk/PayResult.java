package com.ck.sdk;

/**
 * 支付结果
 */
public class PayResult {

	private String productID;
	private String productName;
	private int paySdkType;
	private int price;// 分

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPaySdkType() {
		return paySdkType;
	}

	public void setPaySdkType(int paySdkType) {
		this.paySdkType = paySdkType;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "PayResult{productID=" + productID + ", productName=" + productName
				+ ", paySdkType=" + paySdkType + ", price=" + price + "}";
	}
}
