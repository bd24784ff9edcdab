/*
 * Mutable record of four strings (id, name, detail and photo), filled by the constructor and
 * changed through getters and setters that check nothing.
 */
package com.evnetra.kadirkara;

public class belediyeclass {
	/**
	 * Argument order is id, name, detail, photo, unlike the field order, so callers must pass
	 * detail third.
	 */
	public belediyeclass(String productId, String productName,String productDetail,String productFotograf) {
		this.productId = productId;
		this.productName = productName;
		this.productDetail = productDetail;
		this.productFotograf = productFotograf;
	}
	
	private String productId;
	private String productName;
	private String productFotograf;
	private String productDetail;
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * The photo accessors use lower-case getproductFotograf and setproductFotograf.
	 */
	public String getproductFotograf() {
		return productFotograf;
	}
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}
	public void setproductFotograf(String productFotograf) {
		this.productFotograf = productFotograf;
	}
}
